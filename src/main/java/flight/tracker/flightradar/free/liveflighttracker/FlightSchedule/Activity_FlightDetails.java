/*
 * Shows one flight's details: route, times, terminals, gates, airline and aircraft, with a map
 * line between the two airports. onCreate reads a flight id and a fallback Model_FlightDetail from
 * the intent, then starts getFlightDetailData, which queues a network request. Its response, or an
 * empty string on error, goes to parseFlightDetailData. That task fills the shared
 * model_flightDetail on a background thread, and in onPostExecute copies it into the views and
 * draws the route. If parsing fails at any point, the intent's model replaces the parsed one and
 * isNotFound switches the views to placeholder text.
 */
package flight.tracker.flightradar.free.liveflighttracker.FlightSchedule;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import flight.tracker.flightradar.free.liveflighttracker.AppInfo.Activity_Start;
import flight.tracker.flightradar.free.liveflighttracker.AppUtils.ApplicationClass;
import flight.tracker.flightradar.free.liveflighttracker.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_FlightDetails extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Self-reference set in the constructor; handed to the navigation counter when the home button
     * is pressed.
     */
    Activity _activity;
    SharedPreferences _preferences;

    String _str_FlightId;

    OkHttpClient _okHttpClient;

    TextView _tv_FlightNo,_tv_FlightStatus,_tv_ArrAirportName,_tv_ArrIataCode,_tv_ArrTerminal,_tv_ArrGate,
            _tv_DepAirportName,_tv_DepIataCode,_tv_DepTerminal,_tv_DepGate,_tv_FromDate,_tv_ToDate,_tv_FromSchDep,
            _tv_FromActDep,_tv_ToSchArr,_tv_ToActArr,_tv_AirlineName,_tv_Iata,_tv_AircraftName,_tv_RegNo;
    /**
     * Stored by onMapReady; the route drawing asks the fragment for the map again rather than
     * reading this field.
     */
    GoogleMap _googleMap;
    RoundedImageView _iv_AirlineLogo,_iv_AircraftLogo;
    /**
     * model_flightDetail is written by parseFlightDetailData.doInBackground and read in its
     * onPostExecute; model_flightDetailHistory is the intent's copy, swapped in whole when parsing
     * fails.
     */
    Model_FlightDetail model_flightDetail,model_flightDetailHistory;
    /**
     * Created in getFlightDetailData.onPreExecute; the null check before dismissing covers the
     * case where it was never created.
     */
    ProgressDialog _pg_dialog;
    /**
     * Set only by the parse fallback; tells onPostExecute to overwrite terminal, gate, date and
     * time views with placeholder text or with the split fallback strings.
     */
    boolean isNotFound = false;
    Toolbar _toolbar;
    RelativeLayout _rel_AircraftInfo;

    public Activity_FlightDetails() {
        this._activity = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_details_activity);

        // Passes the simple class name as the event name, so renaming the class changes the logged
        // value.
        ApplicationClass.getInstance().firebaseEvent(this.getClass().getSimpleName());

        _toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(_toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called on the
        // line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow1);

        _preferences = getSharedPreferences("pref_ads", Context.MODE_PRIVATE);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady only stores the map; markers and the line are added later through a second
        // getMapAsync call.
        mapFragment.getMapAsync(this);

        _str_FlightId = getIntent().getStringExtra("flightId");
        System.out.println(_str_FlightId);
        // May be null if the intent carries no flightData. In that case a failed parse leaves
        // model_flightDetail null, and onPostExecute throws at its first setter, which the catch
        // there swallows.
        model_flightDetailHistory = (Model_FlightDetail) getIntent().getSerializableExtra("flightData");

        model_flightDetail = new Model_FlightDetail();

        _okHttpClient = new OkHttpClient();

        _tv_ArrAirportName = findViewById(R.id._tv_ArrAirportName);
        _rel_AircraftInfo = findViewById(R.id._rel_AircraftInfo);
        // A TextView scrolls marquee text only while it is selected, so both airport-name views
        // are marked selected.
        _tv_ArrAirportName.setSelected(true);
        _tv_ArrIataCode = findViewById(R.id._tv_ArrIataCode);
        _tv_FromDate = findViewById(R.id._tv_FromDate);
        _tv_ToDate = findViewById(R.id._tv_ToDate);
        _tv_DepAirportName = findViewById(R.id._tv_DepAirportName);
        _tv_DepAirportName.setSelected(true);
        _tv_DepIataCode = findViewById(R.id._tv_DepIataCode);
        _tv_DepTerminal = findViewById(R.id._tv_DepTerminal);
        _tv_DepGate = findViewById(R.id._tv_DepGate);
        _tv_ArrTerminal = findViewById(R.id._tv_ArrTerminal);
        _tv_ArrGate = findViewById(R.id._tv_ArrGate);
        _tv_FlightNo = findViewById(R.id._tv_FlightNo);
        _tv_FlightStatus = findViewById(R.id._tv_FlightStatus);
        _tv_FromSchDep = findViewById(R.id._tv_FromSchDep);
        _tv_FromActDep = findViewById(R.id._tv_FromActDep);
        _tv_ToSchArr = findViewById(R.id._tv_ToSchArr);
        _tv_ToActArr = findViewById(R.id._tv_ToActArr);
        _tv_AirlineName = findViewById(R.id._tv_AirlineName);
        _tv_Iata = findViewById(R.id._tv_Iata);
        _iv_AirlineLogo = findViewById(R.id._iv_AirlineLogo);
        _tv_AircraftName = findViewById(R.id._tv_AircraftName);
        _tv_RegNo = findViewById(R.id._tv_RegNo);
        _iv_AircraftLogo = findViewById(R.id._iv_AircraftLogo);

        // Starts the load chain: this task shows the dialog and queues the request, and the
        // response callback starts parseFlightDetailData.
        new getFlightDetailData().execute();

    }

    /**
     * Converts epoch seconds to a 12-hour clock string in the named zone. For example, 3600 with
     * "UTC" becomes 3,600,000 ms and formats as "01:00 AM". An unknown zone ID falls back to GMT,
     * and the AM/PM marker follows the device's default locale.
     */
    public String returnTime(long unixCode, String timeZone) {

        Date date = new Date(unixCode * 1000L);
        TimeZone tz = TimeZone.getTimeZone(timeZone);
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");

        sdf.setTimeZone(tz);
        return sdf.format(date);
    }

    /**
     * Same conversion as returnTime but with a day, abbreviated month and four-digit year pattern.
     * The month name follows the default locale, and the zone decides which calendar day a
     * timestamp near midnight falls on.
     */
    public String returnDate(long unixCode, String timeZone) {

        Date date = new Date(unixCode * 1000L);
        TimeZone tz = TimeZone.getTimeZone(timeZone);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");

        sdf.setTimeZone(tz);
        return sdf.format(date);
    }

    /**
     * Shows the blocking dialog and sends the request. Its own result value is not used; the data
     * moves on only through the listener callbacks.
     */
    class getFlightDetailData extends AsyncTask<Void, Void, String> {

        private StringRequest mStringRequest;
        private RequestQueue mRequestQueue;

        /**
         * Field initializer, evaluated when the task is constructed, so it captures whatever
         * _str_FlightId holds at that moment. The query also asks for no trail and identifies the
         * device type.
         */
        private String url = "https://data-live.flightradar24.com/clickhandler?flight=" + _str_FlightId + "&notrail=true&device=android"; //request url string

        String apiResponse;

        public getFlightDetailData() {

        }

        /**
         * The dialog cannot be cancelled. It is dismissed in parseFlightDetailData.onPostExecute,
         * which runs after the response, or after a failed request with the row's own data.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the user stays on this screen until the parse task's
            // onPostExecute dismisses it.
            _pg_dialog = new ProgressDialog(Activity_FlightDetails.this);
            _pg_dialog.setTitle("Loading..");
            _pg_dialog.setMessage("Please Wait.....");
            _pg_dialog.setCancelable(false);
            _pg_dialog.show();
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
        }


        @Override
        public String doInBackground(Void... params) {

            // A new request queue is created on every execution of this task.
            mRequestQueue = Volley.newRequestQueue(Activity_FlightDetails.this);
            // Volley runs these listeners on the main thread, and AsyncTask.execute has to be
            // called from there, so the parse task is started inside the callbacks.
            mStringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    apiResponse = response;

                    new parseFlightDetailData(apiResponse).execute();

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // No answer is read like an unreadable one: the row's own data is shown.
                    new parseFlightDetailData("").execute();
                }
            });
            mRequestQueue.add(mStringRequest);

            // Returns right after queuing, before any response arrives, so the value is normally
            // still null; onPostExecute above ignores it anyway.
            return apiResponse;
        }
    }

    /**
     * Turns the response JSON into model_flightDetail off the main thread, then fills the views
     * and the map on the main thread. On any exception it uses the intent's model instead.
     */
    class parseFlightDetailData extends AsyncTask<Void, Void, String> {

        String response;

        public parseFlightDetailData(String apiResponse) {
            response = apiResponse;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            if (_pg_dialog != null){
                if (_pg_dialog.isShowing()) {
                    _pg_dialog.dismiss();  //dismiss progress dialog
                }
            }

            // The route is drawn once the map is ready, which may be after this runs.
            try {

                // The Arr* views receive the origin values and the Dep* views the destination
                // values, for both names and city/IATA lines; the terminal and gate views further
                // down follow the same crossing.
                _tv_FlightNo.setText(model_flightDetail.getFlightNumber());
                _tv_FlightStatus.setText(model_flightDetail.getFlightStatus());
                _tv_ArrAirportName.setText(model_flightDetail.getFromAirportName());
                _tv_ArrIataCode.setText(model_flightDetail.getFromCity());
                _tv_ArrIataCode.setSelected(true);
                _tv_DepAirportName.setText(model_flightDetail.getToAirportName());
                _tv_DepIataCode.setText(model_flightDetail.getToCity());
                _tv_FromSchDep.setText(model_flightDetail.getSchDep());
                _tv_FromActDep.setText(model_flightDetail.getActualDep());
                _tv_ToSchArr.setText(model_flightDetail.getSchArrival());
                _tv_ToActArr.setText(model_flightDetail.getActualArrival());
                // Parsing already turns JSON null into "--", so these null checks matter mainly
                // for the fallback model from the intent.
                _tv_DepTerminal.setText(model_flightDetail.getFromTerminal() == null ? "--" : model_flightDetail.getFromTerminal());
                _tv_DepGate.setText(model_flightDetail.getFromGate() == null ? "--" : model_flightDetail.getFromGate());
                _tv_ArrTerminal.setText(model_flightDetail.getToTerminal() == null ? "--" : model_flightDetail.getToTerminal());
                _tv_ArrGate.setText(model_flightDetail.getToGate() == null ? "--" : model_flightDetail.getToGate());
                _tv_AirlineName.setText(model_flightDetail.getAirlineName());
                // The view named for IATA shows the airline's ICAO code; the IATA code is only
                // used to build the logo address.
                _tv_Iata.setText(model_flightDetail.getAirlineIcao());

                // One options object is shared by both image loads, so the app icon shows while
                // each image loads and stays if a load fails.
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.app_icon)
                        .error(R.mipmap.app_icon);

                // The logo address ends with the airline IATA code plus ".png". An empty or wrong
                // code simply fails the load and leaves the app icon in place.
                Glide.with(getApplicationContext())
                        .load("https://res.cloudinary.com/wego/w_70,h_70,f_auto,fl_lossy,q_80/v20190207/flights/airlines_square/"+model_flightDetail.getAirlineCode()+".png")
                        .apply(requestOptions)
                        .into(_iv_AirlineLogo);

                _tv_AircraftName.setText(model_flightDetail.getAircraftName());
                _tv_RegNo.setText(model_flightDetail.getAircraftReg());

                System.out.println(model_flightDetail.getAircraftUrl());

                Glide.with(getApplicationContext())
                        .load(model_flightDetail.getAircraftUrl())
                        .apply(requestOptions)
                        .into(_iv_AircraftLogo);


                // Only two points are used, origin then destination. With geodesic set, the map
                // draws the great-circle arc between them rather than a straight screen line.
                ArrayList<LatLng> points = new ArrayList<>();
                PolylineOptions lineOptions = new PolylineOptions();

                points.add(new LatLng(model_flightDetail.getFromLat(),model_flightDetail.getFromLon()));
                points.add(new LatLng(model_flightDetail.getToLat(),model_flightDetail.getToLon()));

                lineOptions.width(7.f);
                lineOptions.geodesic(true);
                lineOptions.color(getResources().getColor(R.color.black));
                lineOptions.addAll(points);

                // Drawing polyline between origin and destination
                ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(googleMap -> {
                    Polyline polyline = googleMap.addPolyline(lineOptions);
                    polyline.setGeodesic(true);

                    googleMap.addMarker(new MarkerOptions().position(new LatLng(model_flightDetail.getFromLat(),model_flightDetail.getFromLon())).title(model_flightDetail.getFromAirportName()));

                    googleMap.addMarker(new MarkerOptions().position(new LatLng(model_flightDetail.getToLat(),model_flightDetail.getToLon())).title(model_flightDetail.getToAirportName()));

                    // Centres on the destination at zoom level 2, a whole-continent view, so both
                    // ends usually fit on screen without computing bounds.
                    googleMap.animateCamera(CameraUpdateFactory
                            .newLatLngZoom(new LatLng(model_flightDetail.getToLat(),model_flightDetail.getToLon()), 2));
                });

                // Fallback path: the fallback model's date-time strings are split at spaces, with
                // piece 0 going to the date views and piece 1 to the time views. A value of "D T"
                // gives date "D" and time "T". A value with no space throws an index error, the
                // catch below absorbs it, and the views already set keep their text.
                if (isNotFound) {
                    _tv_ArrTerminal.setText("--");
                    _tv_DepTerminal.setText("--");
                    _tv_ArrGate.setText("--");
                    _tv_DepGate.setText("--");
                    // Hides the aircraft block, since the fallback path does not show the aircraft
                    // name, registration or photo.
                    _rel_AircraftInfo.setVisibility(View.GONE);

                    _tv_FromDate.setText(model_flightDetail.getSchDep() != "" ? model_flightDetail.getSchDep().split(" ")[0] : "--/--/---");

                    _tv_ToDate.setText(model_flightDetail.getSchArrival() != "" ? model_flightDetail.getSchArrival().split(" ")[0] : "--/--/---");

                    _tv_FromSchDep.setText(model_flightDetail.getSchDep() != "" ? model_flightDetail.getSchDep().split(" ")[1] : "--:--");
                    _tv_ToSchArr.setText(model_flightDetail.getSchArrival() != "" ? model_flightDetail.getSchArrival().split(" ")[1] : "--:--");
                    _tv_FromActDep.setText(model_flightDetail.getActualDep() != "" ? model_flightDetail.getActualDep().split(" ")[1] : "--:--");
                    _tv_ToActArr.setText(model_flightDetail.getActualArrival() != "" ? model_flightDetail.getActualArrival().split(" ")[1] : "--:--");

                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String doInBackground(Void... params) {



            //parse the response
            try {
                // An empty response, which is what the error listener passes, throws here at once
                // and goes straight to the fallback.
                JSONObject jsonObject = new JSONObject(response);

                // Every getJSONObject and getString below throws if its key is missing, so any
                // absent section makes the whole parse fall back, not only that field.
                JSONObject jsonIdentification = jsonObject.getJSONObject("identification");
                model_flightDetail.setFlightId(jsonIdentification.getString("id"));

                JSONObject jsonNumber = jsonIdentification.getJSONObject("number");
                model_flightDetail.setFlightNumber(jsonNumber.getString("default"));

                JSONObject jsonStatus = jsonObject.getJSONObject("status");
                model_flightDetail.setFlightStatus(jsonStatus.getString("text"));

                JSONObject jsonAirport = jsonObject.getJSONObject("airport");

                JSONObject jsonOrigin = jsonAirport.getJSONObject("origin");
                model_flightDetail.setFromAirportName(jsonOrigin.getString("name"));

                JSONObject jsonCode = jsonOrigin.getJSONObject("code");

                JSONObject jsonPosition = jsonOrigin.getJSONObject("position");

                JSONObject jsonRegion = jsonPosition.getJSONObject("region");

                model_flightDetail.setFromLat(jsonPosition.getDouble("latitude"));
                model_flightDetail.setFromLon(jsonPosition.getDouble("longitude"));

                // Builds a "City (IATA)" label, for example city "X" and code "ABC" give "X
                // (ABC)".
                model_flightDetail.setFromCity(jsonRegion.getString("city") + " (" + jsonCode.getString("iata") + ")");

                JSONObject jsonInfo = jsonOrigin.getJSONObject("info");
                // Android's org.json returns the text "null" from getString for a JSON null value,
                // which is why the comparison is against that string and not Java null.
                model_flightDetail.setFromTerminal(jsonInfo.getString("terminal").equals("null") ? "--" : jsonInfo.getString("terminal"));

                model_flightDetail.setFromGate(jsonInfo.getString("gate").equals("null") ? "--" : jsonInfo.getString("gate"));


                JSONObject jsonDestination = jsonAirport.getJSONObject("destination");

                model_flightDetail.setToAirportName(jsonDestination.getString("name"));

                JSONObject jsonCodeDestination = jsonDestination.getJSONObject("code");

                JSONObject jsonPositionDestination = jsonDestination.getJSONObject("position");

                JSONObject jsonRegionDestination = jsonPositionDestination.getJSONObject("region");

                model_flightDetail.setToLat(jsonPositionDestination.getDouble("latitude"));
                model_flightDetail.setToLon(jsonPositionDestination.getDouble("longitude"));

                model_flightDetail.setToCity(jsonRegionDestination.getString("city") + " (" + jsonCodeDestination.getString("iata") + ")");


                JSONObject jsonInfoDestination = jsonDestination.getJSONObject("info");

                String str_ToTerminal = jsonInfoDestination.getString("terminal").equals("null") ? "--" : jsonInfoDestination.getString("terminal");

                model_flightDetail.setToTerminal(str_ToTerminal);

                String str_ToGate = jsonInfoDestination.getString("gate").equals("null") ? "--" : jsonInfoDestination.getString("gate");

                model_flightDetail.setToGate(str_ToGate);

                JSONObject jsonTime = jsonObject.getJSONObject("time");

                JSONObject jsonScheduled = jsonTime.getJSONObject("scheduled");

                // Departure times use the origin airport's timezone and arrival times the
                // destination's, so each shows local clock time. A non-numeric value makes
                // Long.parseLong throw into the fallback.
                String schDep = jsonScheduled.getString("departure").equals("null") ? "N/A" : returnTime(Long.parseLong(jsonScheduled.getString("departure")),jsonOrigin.getJSONObject("timezone").getString("name"));
                model_flightDetail.setSchDep(schDep);

                String schArrival = jsonScheduled.getString("arrival").equals("null") ? "N/A" : returnTime(Long.parseLong(jsonScheduled.getString("arrival")),jsonDestination.getJSONObject("timezone").getString("name"));
                model_flightDetail.setSchArrival(schArrival);

                String fromDate = jsonScheduled.getString("departure").equals("null") ? "N/A" : returnDate(Long.parseLong(jsonScheduled.getString("departure")),jsonOrigin.getJSONObject("timezone").getString("name"));
                // These date strings go straight to the views and are not stored in the model. In
                // the fallback case they are overwritten by the split values.
                String toDate = jsonScheduled.getString("arrival").equals("null") ? "N/A" : returnDate(Long.parseLong(jsonScheduled.getString("arrival")),jsonDestination.getJSONObject("timezone").getString("name"));
                // Views are set on the main thread only.
                runOnUiThread(() -> {
                    _tv_FromDate.setText(fromDate);
                    _tv_ToDate.setText(toDate);
                });

                // The "actual" departure comes from the real block, but the "actual" arrival comes
                // from the estimated block.
                JSONObject jsonReal = jsonTime.getJSONObject("real");

                String actDep = jsonReal.getString("departure").equals("null") ? "N/A" : returnTime(Long.parseLong(jsonReal.getString("departure")),jsonOrigin.getJSONObject("timezone").getString("name"));
                model_flightDetail.setActualDep(actDep);

                JSONObject jsonEstimated = jsonTime.getJSONObject("estimated");

                String actArrival = jsonEstimated.getString("arrival").equals("null") ? "N/A" : returnTime(Long.parseLong(jsonEstimated.getString("arrival")),jsonDestination.getJSONObject("timezone").getString("name"));
                model_flightDetail.setActualArrival(actArrival);


                JSONObject jsonAirline = jsonObject.getJSONObject("airline");
                model_flightDetail.setAirlineName(jsonAirline.getString("name"));

                JSONObject jsonAirlineCode = jsonAirline.getJSONObject("code");
                // The IATA code is kept separately, as the logo file name.
                model_flightDetail.setAirlineIcao(jsonAirlineCode.getString("icao"));
                model_flightDetail.setAirlineCode(jsonAirlineCode.getString("iata"));

                JSONObject jsonAircraft = jsonObject.getJSONObject("aircraft");
                model_flightDetail.setAircraftReg(jsonAircraft.getString("registration"));

                JSONObject jsonmodel = jsonAircraft.getJSONObject("model");
                model_flightDetail.setAircraftName(jsonmodel.getString("text"));

                JSONObject jsonImages = jsonAircraft.getJSONObject("images");
                JSONArray jsonArray = jsonImages.getJSONArray("large");
                // Takes the first large image. An empty array throws here and discards every field
                // parsed above, because the catch replaces the model object whole.
                JSONObject  jsonAircraftUrl = jsonArray.getJSONObject(0);
                String aircraftUrl = jsonAircraftUrl.getString("src");
                model_flightDetail.setAircraftUrl(aircraftUrl);


            } catch (Exception e) {
                e.printStackTrace();
                // Replaces the reference rather than merging, so no partially parsed values
                // survive. The dates posted by runOnUiThread may already be on screen, which is
                // why the fallback branch rewrites them.
                model_flightDetail = model_flightDetailHistory;
                isNotFound = true;
            }


            // The outcome travels through model_flightDetail and isNotFound, both written here
            // before onPostExecute runs on the main thread.
            return null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Any exception from the ad navigation counter is swallowed so that finish() still
            // runs.
            try {
                Activity_Start.google_adLoadClass.Navigation_Count_Floor(_activity);
            } catch (Exception exception) {}
            finish();
        }
        // Still forwards to the superclass after finishing, so other menu items get default
        // handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly, without the navigation counter call that the toolbar's home
        // button makes.
        finish();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Keeps the map reference only; drawing happens in the parse task's own map callback.
        _googleMap = googleMap;
    }
}
