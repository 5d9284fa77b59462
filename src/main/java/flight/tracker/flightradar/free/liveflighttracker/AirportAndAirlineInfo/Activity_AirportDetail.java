/*
 * Shows details for one airport whose ICAO code arrives in the launching intent. onCreate sets up
 * the toolbar, banner, progress dialog, HTTP client and an empty model, then asks for the map.
 * When the map is ready, onMapReady stores it and starts a background task. The task fetches the
 * airport as JSON on a worker thread and fills the shared model. Back on the main thread it writes
 * the model into the text views and places a custom pin at the airport's coordinates, or shows a
 * toast if loading failed.
 */
package flight.tracker.flightradar.free.liveflighttracker.AirportAndAirlineInfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import flight.tracker.flightradar.free.liveflighttracker.AppInfo.Activity_Start;
import flight.tracker.flightradar.free.liveflighttracker.AppUtils.ApplicationClass;
import flight.tracker.flightradar.free.liveflighttracker.R;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_AirportDetail extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * The same instance as this, typed as Activity for the banner loader call.
     */
    Activity _activity = Activity_AirportDetail.this;
    Toolbar _toolbar;
    FrameLayout adContainerView;
    /**
     * Read once in onCreate and concatenated into the request URL when the task object is created.
     */
    String _str_code;
    /**
     * Shared with the task, which shows it in onPreExecute and dismisses it in onPostExecute;
     * onDestroy also dismisses it in case the activity closes mid-request.
     */
    ProgressDialog _pg_Search;
    OkHttpClient _httpClient;
    /**
     * Written on the worker thread in doInBackground and read on the main thread in onPostExecute;
     * AsyncTask runs these in that order for one execution.
     */
    Model_AirportDetail model_airportDetail;

    TextView _tv_AirportName, _tv_AirportLocation, _tv_AirportCountry, _tv_AirportState, _tv_AirportCity, _tv_AirportPostal,
            _tv_AirportPhone, _tv_Website, _tv_StreetNumber, _tv_StreetName;

    /**
     * Assigned only in onMapReady, which is also where the task starts, so it is set before any
     * result arrives.
     */
    private GoogleMap _googleMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.airport_detail_activity);
        // Reports an analytics event named by the simple class name, here Activity_AirportDetail.
        ApplicationClass.getInstance().firebaseEvent(getClass().getSimpleName());


        _toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(_toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow1);

        adContainerView = findViewById(R.id.ad_view_container);

        // Any exception from the banner loader is swallowed, so the screen still opens without an
        // ad.
        try {
            Activity_Start.google_adLoadClass.loadBanner(_activity, adContainerView);
        }catch (Exception e){
        }

        // Read from the intent extra keyed "icao"; the same value is sent as the query parameter.
        _str_code = getIntent().getStringExtra("icao");
        _pg_Search = new ProgressDialog(this);

        _httpClient = new OkHttpClient();
        model_airportDetail = new Model_AirportDetail();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives asynchronously and is stored in onMapReady, which then starts the
        // request, so onPostExecute finds that stored reference set.
        mapFragment.getMapAsync(this);

        _tv_AirportName = findViewById(R.id._tv_AirportName);
        _tv_AirportLocation = findViewById(R.id._tv_AirportLocation);
        _tv_AirportCountry = findViewById(R.id._tv_AirportCountry);
        _tv_AirportState = findViewById(R.id._tv_AirportState);
        _tv_AirportCity = findViewById(R.id._tv_AirportCity);
        _tv_AirportPostal = findViewById(R.id._tv_AirportPostal);
        _tv_AirportPhone = findViewById(R.id._tv_AirportPhone);
        _tv_Website = findViewById(R.id._tv_Website);
        _tv_StreetNumber = findViewById(R.id._tv_StreetNumber);
        _tv_StreetName = findViewById(R.id._tv_StreetName);

    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity's window when the user
        // leaves during a load.
        _pg_Search.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Closes this screen directly instead of running the default back handling.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen just as back
        // does.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The reference must be stored before the task is created, because the task's result
        // handler draws on this map.
        _googleMap = googleMap;
        /* CALL ACTIONS */
        new getAirportDetailData(_httpClient).execute();
    }

    /**
     * A non-static inner class, so it reads and writes the activity's fields, the code, dialog,
     * model, views and map, directly.
     */
    class getAirportDetailData extends AsyncTask<Void, Void, String> {
        final OkHttpClient mClient;
        /**
         * Built when the task is constructed, so it captures whatever _str_code holds at that
         * moment.
         */
        final String API_URL = "https://rapidapi.p.rapidapi.com/airport?icao=" + _str_code;
        /**
         * Holds the raw body text, which is also returned as the non-null success result.
         */
        String responseBody;

        public getAirportDetailData(OkHttpClient mClient) {
            this.mClient = mClient;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            _pg_Search.setTitle("Loading..");
            _pg_Search.setMessage("Please Wait.....");
            _pg_Search.show();
        }

        /**
         * Map markers take bitmaps, so the vector is drawn onto an ARGB bitmap at its intrinsic
         * pixel size; a drawable reporting 48 by 48 yields a 48 by 48 bitmap.
         */
        private BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorDrawableResourceId) {
            Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorDrawableResourceId);
            // A Drawable draws only within its bounds, so they are set to the full intrinsic size
            // before drawing.
            vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.draw(canvas);
            return BitmapDescriptorFactory.fromBitmap(bitmap);
        }

        @Override
        public String doInBackground(Void... args) {

            try {
                // A plain GET whose two headers name the API host and the access key the service
                // expects.
                Request request = new Request.Builder()
                        .url(API_URL)
                        .get()
                        .header("x-rapidapi-host", "airport-info.p.rapidapi.com")
                        .header("x-rapidapi-key", "YOUR_RAPIDAPI_KEY")
                        .build();

                // execute blocks until the response arrives, which is allowed here because
                // doInBackground runs off the main thread.
                Response response = mClient.newCall(request).execute();
                Log.d("getAirportDetailData", "Code: " + response.code());
                // The whole body is read into a string before the status is checked, so it is
                // consumed for every response code.
                responseBody = response.body().string();
                // Only a 200 response fills the model. Any other status, or an IOException, leaves
                // it with its initial values, and onPostExecute shows the error instead.
                if (response.code() == 200) {
                    try {
                        // getString and getDouble throw on a missing key or a non-numeric value.
                        // The catch then stops parsing at that key and the result stays null.
                        JSONObject jsonObject = new JSONObject(responseBody);

                        model_airportDetail.setName(jsonObject.getString("name"));
                        model_airportDetail.setCountry(jsonObject.getString("country"));
                        model_airportDetail.setState(jsonObject.getString("state"));
                        model_airportDetail.setCity(jsonObject.getString("city"));
                        model_airportDetail.setCountryCode(jsonObject.getString("country_iso"));
                        model_airportDetail.setIata(jsonObject.getString("iata"));
                        model_airportDetail.setIcao(jsonObject.getString("icao"));
                        // getDouble also accepts a numeric value sent as a string, such as
                        // "43.67".
                        model_airportDetail.setLat(jsonObject.getDouble("latitude"));
                        model_airportDetail.setLocation(jsonObject.getString("location"));
                        model_airportDetail.setPhone(jsonObject.getString("phone"));
                        model_airportDetail.setLon(jsonObject.getDouble("longitude"));
                        model_airportDetail.setPostalCode(jsonObject.getString("postal_code"));
                        model_airportDetail.setWebsite(jsonObject.getString("website"));
                        model_airportDetail.setStreetNo(jsonObject.getString("street_number"));
                        model_airportDetail.setStreetName(jsonObject.getString("street"));
                        // Reached only after all fifteen fields were set, so a non-null result
                        // means the model is complete.
                        return responseBody;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The result is null unless every field was parsed; onPostExecute then shows the
            // error, and otherwise reads the shared model.
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // The request can finish after the user has left the screen; touching views or the map
            // then is skipped.
            if (isFinishing() || isDestroyed()) return;

            if (_pg_Search != null && _pg_Search.isShowing()) {
                _pg_Search.dismiss();
            }
            // A null result covers a non-200 status, an IOException and a JSON parse failure
            // alike.
            if (s == null) {
                Toast.makeText(getApplicationContext(), "Unable to load data, please try again", Toast.LENGTH_SHORT).show();
                return;
            }

            _tv_AirportName.setText(model_airportDetail.getName());
            _tv_AirportLocation.setText(model_airportDetail.getLocation());
            // Country and ISO code are combined, for example "Canada" and "CA" become "Canada
            // (CA)".
            _tv_AirportCountry.setText(model_airportDetail.getCountry() + " (" + model_airportDetail.getCountryCode() + ")");
            _tv_AirportState.setText(model_airportDetail.getState());
            _tv_AirportCity.setText(model_airportDetail.getCity());
            _tv_AirportPostal.setText(model_airportDetail.getPostalCode());
            _tv_AirportPhone.setText(model_airportDetail.getPhone());
            _tv_Website.setText(model_airportDetail.getWebsite());
            _tv_StreetName.setText(model_airportDetail.getStreetName());
            _tv_StreetNumber.setText(model_airportDetail.getStreetNo());

            // Built from the parsed doubles, for example latitude 43.67 and longitude -79.63.
            LatLng airportPosition = new LatLng(model_airportDetail.getLat(), model_airportDetail.getLon());
            // The marker's title is the airport name and its icon is the vector pin converted to a
            // bitmap.
            _googleMap.addMarker(new MarkerOptions().position(airportPosition).title(model_airportDetail.getName())
                    .icon(bitmapDescriptorFromVector(Activity_AirportDetail.this, R.drawable.ic_airport_pin_icon)));
            // Centering first and then zooming to level 7 leaves the pin in the middle of the
            // zoomed view.
            _googleMap.moveCamera(CameraUpdateFactory.newLatLng(airportPosition));
            _googleMap.animateCamera(CameraUpdateFactory.zoomTo(7));
            // Logs the final coordinates so the placed position can be checked in the log.
            Log.e("===============", "onPostExecute: "+airportPosition );
        }
    }
}
