/*
 * Keeps search history in one SQLite table whose rows hold an auto-increment id, a value, a
 * date_time and a type. Rows can be added one at a time, read back all together as
 * Model_SearchHistory objects, or deleted all at once. The database and table are created on first
 * access through onCreate.
 */
package flight.tracker.flightradar.free.liveflighttracker.RecentFindFlightInfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DBHelper_SearchFlight extends SQLiteOpenHelper {

    public static final String SEARCH_HISTORY_DB = "FlightSearchHistory.db";
    public static final String SEARCH_HISTORY_TABLE_NAME = "tbl_search_history";
    public static final String SEARCH_HISTORY_DATE_TIME = "date_time";
    public static final String SEARCH_HISTORY_TYPE = "type";

    public DBHelper_SearchFlight(Context context)
    {
        // Schema version 1. onUpgrade runs only when a higher number is passed here than the one
        // already stored on the device.
        super(context, SEARCH_HISTORY_DB, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase)
    {
        // Column order matters: getSearchHistoryData reads columns by index, with 0 for id, 1 for
        // value, 2 for date_time and 3 for type.
        String query = "create table "+SEARCH_HISTORY_TABLE_NAME+" (id integer primary key AUTOINCREMENT, value text, date_time text, type text)";
        sqLiteDatabase.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS "+SEARCH_HISTORY_TABLE_NAME);
    }


    public long insertSearchHistory(Model_SearchHistory model_searchHistory){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("value", model_searchHistory.getValue());
        contentValues.put(SEARCH_HISTORY_DATE_TIME, model_searchHistory.getDate_time());
        contentValues.put(SEARCH_HISTORY_TYPE, model_searchHistory.getType());
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
        return db.insert(SEARCH_HISTORY_TABLE_NAME, null, contentValues);
    }

    public List<Model_SearchHistory> getSearchHistoryData()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        List<Model_SearchHistory> searchHistoryList = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from "+SEARCH_HISTORY_TABLE_NAME, null );
        // On an empty table moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while( cursor.isAfterLast() == false )
        {
            Model_SearchHistory  model_searchHistory = new Model_SearchHistory();
            model_searchHistory.setId(cursor.getInt(0));
            model_searchHistory.setValue( cursor.getString(1));
            model_searchHistory.setDate_time( cursor.getString(2) );
            model_searchHistory.setType( cursor.getString(3) );
            searchHistoryList.add(model_searchHistory);
            cursor.moveToNext();
        }
        cursor.close();
        return searchHistoryList;
    }

    public Integer removeHistoryData() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes every row; the return value is the number of rows removed.
        return db.delete(SEARCH_HISTORY_TABLE_NAME,null,null);
    }
}
