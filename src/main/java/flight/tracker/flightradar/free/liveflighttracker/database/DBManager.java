/*
 * Opens a versioned SQLite database through SQLiteOpenHelper. The first open runs onCreate, which
 * builds the table and copies every airport from the asset inside one transaction; getRegion then
 * answers code-to-city lookups. A version bump drops the table and rebuilds it from the asset.
 * getInstance hands out one shared helper tied to the application context.
 */
package flight.tracker.flightradar.free.liveflighttracker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * SQLite table of airports (IATA code and city), filled once from the bundled airports.json when
 * the database is created.
 */
public class DBManager extends SQLiteOpenHelper {

    public static final String AIRPORTS_DB = "Airports.db";
    public static final String AIRPORTS_TABLE_NAME = "tbl_airports";
    public static final String AIRPORTS_CODE = "code";
    public static final String AIRPORTS_CITY = "city";

    private static DBManager instance;

    private final Context context;

    private DBManager(Context context) {
        // Version 1; raising it makes the next open call onUpgrade, which drops the table and
        // rebuilds it from the asset.
        super(context, AIRPORTS_DB, null, 1);
        this.context = context;
    }

    /**
     * One helper per application; a new application instance gets its own.
     */
    public static synchronized DBManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Keying on the application context rather than the caller's keeps the static instance
        // from holding an activity; a different application context replaces the helper.
        if (instance == null || instance.context != appContext) {
            instance = new DBManager(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + AIRPORTS_TABLE_NAME + " ("
                + AIRPORTS_CODE + " text, " + AIRPORTS_CITY + " text)");
        try {
            JSONArray airports = new JSONArray(readAsset("airports.json"));
            // All inserts share one transaction: every row is committed, or, when a row lacks code
            // or city and getString throws, endTransaction runs without setTransactionSuccessful
            // and rolls all of them back.
            db.beginTransaction();
            try {
                for (int i = 0; i < airports.length(); i++) {
                    JSONObject airport = airports.getJSONObject(i);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(AIRPORTS_CODE, airport.getString("code"));
                    contentValues.put(AIRPORTS_CITY, airport.getString("city"));
                    db.insert(AIRPORTS_TABLE_NAME, null, contentValues);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (IOException | JSONException e) {
            // The table stays empty and every lookup answers "".
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + AIRPORTS_TABLE_NAME);
        onCreate(db);
    }

    /**
     * The city of the airport with this IATA code, or "" when the code is null or unknown.
     */
    public String getRegion(String iata) {
        if (iata == null) {
            return "";
        }
        SQLiteDatabase db = getReadableDatabase();
        // Limit "1" returns a single row even if a code appears more than once in the asset; the
        // code is bound as a selection argument, not pasted into the SQL.
        Cursor cursor = db.query(AIRPORTS_TABLE_NAME, new String[]{AIRPORTS_CITY}, AIRPORTS_CODE + " = ?",
                new String[]{iata}, null, null, null, "1");
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    private String readAsset(String fileName) throws IOException {
        InputStream inputStream = context.getAssets().open(fileName);
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            // The bytes are gathered first and decoded once, so a multi-byte UTF-8 character split
            // across two 8192-byte reads is still decoded whole.
            return outputStream.toString("UTF-8");
        } finally {
            inputStream.close();
        }
    }
}
