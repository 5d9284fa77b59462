/*
 * Shows every flight listed for one flight number. onCreate reads the number from the "flightId"
 * extra and starts getFlightNumberData, whose background step only queues a Volley GET. The
 * response listener hands the body to parseFlightNumberData, which fills the shared flightInfoList
 * on a worker thread. Its onPostExecute then closes the progress dialog and binds an
 * Adapter_FlightStatus over that same list. An empty result opens a no-flight dialog, and getTime
 * turns the feed's epoch seconds into times in each airport's own zone.
 */
package flight.tracker.flightradar.free.liveflighttracker.AirportAndAirlineInfo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import flight.tracker.flightradar.free.liveflighttracker.AppInfo.Activity_Start;
import flight.tracker.flightradar.free.liveflighttracker.AppUtils.ApplicationClass;
import flight.tracker.flightradar.free.liveflighttracker.AppUtils.ConnectivityReceiver;
import flight.tracker.flightradar.free.liveflighttracker.FlightSchedule.Activity_FlightDetails;
import flight.tracker.flightradar.free.liveflighttracker.FlightSchedule.Adapter_FlightStatus;
import flight.tracker.flightradar.free.liveflighttracker.FlightSchedule.Model_FlightDetail;
import flight.tracker.flightradar.free.liveflighttracker.R;
import flight.tracker.flightradar.free.liveflighttracker.RecentFindFlightInfo.DBHelper_SearchFlight;
import flight.tracker.flightradar.free.liveflighttracker.Utils.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists every flight for one flight number: a Volley GET fetches the JSON, a second AsyncTask
 * parses it into flightInfoList, then the list is shown; row taps open Activity_FlightDetails.
 */
public class Activity_FlightAirlineNumber extends AppCompatActivity implements OnItemClickListener {

    /**
     * Holds the date written by the date listener built in onCreate; it starts at the current time
     * from Calendar.getInstance.
     */
    Calendar _calendar;
    /**
     * Shared by both tasks: getFlightNumberData shows it, and parseFlightNumberData, the Volley
     * error listener or onDestroy dismisses it.
     */
    ProgressDialog _progressDialog;
    Activity mActivity;
    Adapter_FlightStatus flightAdapter;
    Dialog _dialog;
    DBHelper_SearchFlight dbManager;
    OkHttpClient _httpClient;

    public Toolbar headerTool;
    RecyclerView rv_FlightStatus;
    FrameLayout adContainerView;
    TextView tv_NoMsg;
    String flightNo, strResponse;

    /**
     * Set to true only when the launching intent carries a "flightId" extra.
     */
    boolean isFromHistory = false;

    /**
     * parseFlightNumberData appends to this list and nothing here clears it; the adapter and
     * OnClick both read this same instance.
     */
    List<Model_FlightDetail> flightInfoList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_airlinenew);
        mActivity = this;
        // Reports the screen to ApplicationClass under the simple class name of the running
        // instance.
        ApplicationClass.getInstance().firebaseEvent(this.getClass().getSimpleName());

        headerTool = findViewById(R.id.headerTool);
        // setSupportActionBar must run first, because until then getSupportActionBar returns null
        // and the calls below would throw.
        setSupportActionBar(headerTool);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow1);

        adContainerView = findViewById(R.id.ad_view_container);
        // Any exception from the banner load is swallowed, so the rest of onCreate still runs.
        try {
            Activity_Start.google_adLoadClass.loadBanner(mActivity, adContainerView);
        }
        catch (Exception m){

        }
        // The connectivity check only warns. The request below is still queued, and when offline
        // it ends in the error toast.
        if(!ConnectivityReceiver.isConnected()) {
            Toast.makeText(getApplicationContext(), "No Internet Connection",Toast.LENGTH_SHORT).show();
        }

        dbManager = new DBHelper_SearchFlight(this);
        _calendar = Calendar.getInstance();
        // Created before the fetch task starts, because getFlightNumberData.onPreExecute shows it
        // synchronously inside execute().
        _progressDialog = new ProgressDialog(this);
        rv_FlightStatus = findViewById(R.id.rv_FlightStatus);
        // A RecyclerView lays out no rows without a layout manager, so this is set before any
        // adapter is bound.
        rv_FlightStatus.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_FlightStatus.setItemAnimator(new DefaultItemAnimator());

        tv_NoMsg = findViewById(R.id.tv_NoMsg);

        _httpClient = new OkHttpClient();

        // A "flightId" extra marks the launch as coming from history and supplies the query;
        // without it flightNo stays null and the URL holds the text "null".
        if (getIntent().getStringExtra("flightId") != null) {
            isFromHistory = true;
            flightNo = getIntent().getStringExtra("flightId");
        }

        // The URL in getFlightNumberData is built when this task is created, so flightNo must be set
        // before this line; changing flightNo later does not change the request.
        new getFlightNumberData().execute();


        // Copies the picked date into _calendar field by field and calls updateLabel. The month
        // arrives zero-based, as Calendar.MONTH expects, so March comes in as 2.
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {

                _calendar.set(Calendar.YEAR, year);
                _calendar.set(Calendar.MONTH, month);
                _calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };
    }

    public void updateLabel() {
    }

    @Override
    public void OnClick(View v, int position) {
        // Invoked through the listener handed to Adapter_FlightStatus, with the tapped row's
        // position.
        Intent intent = new Intent(getApplicationContext(), Activity_FlightDetails.class);
        // Position indexes flightInfoList, which is the same list instance given to the
        // adapter, so list and rows stay aligned.
        intent.putExtra("flightId", flightInfoList.get(position).getFlightId());
        intent.putExtra("flightData", flightInfoList.get(position));
        startActivity(intent);
        // The ad counter runs after startActivity and its exceptions are ignored, so navigation
        // happens either way.
        try {
            Activity_Start.google_adLoadClass.Navigation_Count_Floor(mActivity);
        }
        catch (Exception m){

        }
    }

    /**
     * Does no network work itself. doInBackground only queues the request, and Volley later
     * delivers onResponse or onErrorResponse on the main thread, after this task has returned.
     */
    class getFlightNumberData extends AsyncTask<Void, Void, String> {
        private StringRequest mStringRequest;

        /**
         * The query carries flightNo, so for "AB123" it reads query=AB123. The fixed parameters
         * ask for page 0 with up to 100 entries.
         */
        private String url = "https://api.flightradar24.com/common/v1/flight/list.json?query=" + flightNo + "&fetchBy=flight&page=0&limit=100&timestamp=0&device=android";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            _progressDialog.setTitle("Loading..");
            _progressDialog.setMessage("Please Wait.....");
            _progressDialog.show();
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
        }

        @Override
        public String doInBackground(Void... voids) {

            mStringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener < String > () {
                @Override
                public void onResponse(String response) {

                    // Keeps the raw body on the activity and passes parsing to a separate task, so
                    // the JSON work runs off the main thread.
                    strResponse = response;
                    new parseFlightNumberData(strResponse).execute();
                }

            }, new Response.ErrorListener() {
                // On a network or HTTP error the progress dialog closes and a message is shown.
                @Override
                public void onErrorResponse(VolleyError error) {
                    _progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Unable to load data, please try again", Toast.LENGTH_SHORT).show();
                }
            });



            // Added to the app-wide Volley queue kept by ApplicationClass, where the request runs
            // on Volley's own threads.
            ApplicationClass.getInstance().addToRequestQueue(mStringRequest);

            return strResponse;
        }
    }

    /**
     * Parses the response text into flightInfoList and binds it.
     */
    class parseFlightNumberData extends AsyncTask < Void, Void, String > {


        /**
         * Raw body passed in from the Volley listener; each task instance parses exactly this one
         * response.
         */
        final String response;

        public parseFlightNumberData(String response) {
            this.response = response;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // The dialog shown by getFlightNumberData is closed here on every path, including parse
            // failure.
            if(_progressDialog != null && _progressDialog.isShowing())
                _progressDialog.dismiss();

            System.out.println(flightInfoList.size());
            Log.e("TAG", "onPostExecute: " + flightInfoList.size());

            // Both branches bind an adapter; the empty case also shows the no-flight dialog while
            // the screen is open, so a parse error that leaves the list empty looks the same as no
            // results.
            if (flightInfoList.size() > 0) {

                tv_NoMsg.setVisibility(View.GONE);
                // The adapter receives the list reference itself, so positions it reports index
                // flightInfoList directly.
                flightAdapter = new Adapter_FlightStatus(Activity_FlightAirlineNumber.this, flightInfoList, Activity_FlightAirlineNumber.this);
                rv_FlightStatus.setAdapter(flightAdapter);
            } else {

                // The isFinishing/isDestroyed check means the dialog is only shown over a window
                // that is still live.
                if (!isFinishing() && !isDestroyed()) noFlightFound();

                // An adapter is still bound over the empty list, so the RecyclerView shows zero
                // rows.
                flightAdapter = new Adapter_FlightStatus(Activity_FlightAirlineNumber.this, flightInfoList, Activity_FlightAirlineNumber.this);
                rv_FlightStatus.setAdapter(flightAdapter);
            }

        }

        @Override
        public String doInBackground(Void... voids) {

            Log.e("TAG", "== " + response);
            try {

                // A body that is not a JSON object, or that lacks result.response.data, throws
                // here and adds nothing to the list.
                JSONObject jsonObject = new JSONObject(response);

                JSONArray jsonArray = jsonObject.getJSONObject("result").getJSONObject("response").getJSONArray("data");

                // Each getJSONObject/getString throws if its key is missing. Outside the departure
                // try block, that exception ends the whole loop in the outer catch but keeps
                // flights already added.
                for (int i = 0; i < jsonArray.length(); i++) {
                    Model_FlightDetail model_flightDetail = new Model_FlightDetail();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                    JSONObject jsonIdentification = jsonObject1.getJSONObject("identification");
                    model_flightDetail.setFlightId(jsonIdentification.getString("id"));
                    model_flightDetail.setFlightNumber(jsonIdentification.getJSONObject("number").getString("default"));

                    JSONObject jsonStatus = jsonObject1.getJSONObject("status");
                    model_flightDetail.setFlightStatus(jsonStatus.getString("text"));

                    JSONObject jsonAirport = jsonObject1.getJSONObject("airport");

                    JSONObject jsonFrom = jsonAirport.getJSONObject("origin");
                    model_flightDetail.setFromAirportName(jsonFrom.getString("name"));
                    JSONObject jsonFromAirportCode = jsonFrom.getJSONObject("code");

                    JSONObject jsonFromPosition = jsonFrom.getJSONObject("position");
                    // Joins city and IATA code, so "Paris" with "CDG" becomes "Paris (CDG)".
                    model_flightDetail.setFromCity(jsonFromPosition.getJSONObject("region").getString("city") + " (" + jsonFromAirportCode.getString("iata") + ")");
                    // org.json returns the text "null" for a JSON null, so a missing coordinate is
                    // stored as 0 instead of reaching Double.parseDouble. For example, a null
                    // latitude gives 0.0 and "48.86" gives 48.86.
                    model_flightDetail.setFromLat(jsonFromPosition.getString("latitude").equals("null") ? 0 : Double.parseDouble(jsonFromPosition.getString("latitude")));
                    model_flightDetail.setFromLon(jsonFromPosition.getString("longitude").equals("null") ? 0 : Double.parseDouble(jsonFromPosition.getString("longitude")));

                    JSONObject jsonTo = jsonAirport.getJSONObject("destination");
                    model_flightDetail.setToAirportName(jsonTo.getString("name"));
                    JSONObject jsonToAirportCode = jsonTo.getJSONObject("code");

                    JSONObject jsonToPosition = jsonTo.getJSONObject("position");
                    model_flightDetail.setToCity(jsonToPosition.getJSONObject("region").getString("city") + " (" + jsonToAirportCode.getString("iata") + ")");
                    model_flightDetail.setToLat(jsonToPosition.getString("latitude").equals("null") ? 0 : Double.parseDouble(jsonToPosition.getString("latitude")));
                    model_flightDetail.setToLon(jsonToPosition.getString("longitude").equals("null") ? 0 : Double.parseDouble(jsonToPosition.getString("longitude")));

                    JSONObject jsonTime = jsonObject1.getJSONObject("time");

                    JSONObject jsonScheduled = jsonTime.getJSONObject("scheduled");
                    // A null scheduled departure becomes "N/A"; otherwise its epoch seconds are
                    // formatted in the origin airport's zone.
                    if (!jsonScheduled.getString("departure").equals("null")) {
                        try {
                            String schDep = getTime(Long.parseLong(jsonScheduled.getString("departure")), jsonFrom.getJSONObject("timezone").getString("name"));
                            model_flightDetail.setSchDep(schDep);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A failure here skips this flight only.
                            continue;
                        }
                    } else {
                        model_flightDetail.setSchDep("N/A");
                    }
                    // Arrival times use the destination's zone and departure times the origin's;
                    // every null time becomes "N/A".
                    model_flightDetail.setSchArrival(jsonScheduled.getString("arrival").equals("null") ? "N/A" : getTime(Long.parseLong(jsonScheduled.getString("arrival")), jsonTo.getJSONObject("timezone").getString("name")));

                    model_flightDetail.setFromTimeZone(jsonFrom.getJSONObject("timezone").getString("name"));
                    model_flightDetail.setToTimeZone(jsonTo.getJSONObject("timezone").getString("name"));

                    JSONObject jsonReal = jsonTime.getJSONObject("real");
                    // Actual departure is read from time.real, while actual arrival below is read
                    // from time.estimated.
                    model_flightDetail.setActualDep(jsonReal.getString("departure").equals("null") ? "N/A" : getTime(Long.parseLong(jsonReal.getString("departure")),  jsonFrom.getJSONObject("timezone").getString("name")));
                    JSONObject jsonEstimated = jsonTime.getJSONObject("estimated");
                    model_flightDetail.setActualArrival(!jsonEstimated.getString("arrival").equals("null") ? getTime(Long.parseLong(jsonEstimated.getString("arrival")), jsonTo.getJSONObject("timezone").getString("name")) : "N/A");

                    JSONObject jsonAirline = jsonObject1.getJSONObject("airline");
                    model_flightDetail.setAirlineName(jsonAirline.getString("name"));
                    JSONObject jsonAirlineCode = jsonAirline.getJSONObject("code");
                    // ICAO and IATA codes are stored separately, both taken from the same airline
                    // code object.
                    model_flightDetail.setAirlineIcao(jsonAirlineCode.getString("icao"));
                    model_flightDetail.setAirlineCode(jsonAirlineCode.getString("iata"));

                    // Reached only when every read above succeeded, so a partly filled model is
                    // never added.
                    flightInfoList.add(model_flightDetail);
                }

            } catch (JSONException e) {
                // Parse errors are only logged; onPostExecute then shows whatever was added before
                // the failure.
                Log.e("TAG", "doInBackground: "+e.getMessage());
            }
            return null;
        }
    }

    public void noFlightFound() {

        // Builds a new Dialog on every call and stores it in _dialog, which the button listener
        // reads in order to dismiss it.
        _dialog = new Dialog(Activity_FlightAirlineNumber.this);
        // requestWindowFeature must come before setContentView, since a window refuses feature
        // requests once its content is set.
        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        _dialog.setContentView(R.layout.no_flight_dialog);
        // The transparent window background lets the layout's own shape show through.
        _dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back presses and outside taps do nothing and btnYes is the only way
        // to close it.
        _dialog.setCancelable(false);
        _dialog.show();

        LinearLayout _btnYes = _dialog.findViewById(R.id.btnYes);
        _btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _dialog.dismiss();
            }
        });
    }

    //Action bar code
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and simply finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // _progressDialog is always created in onCreate, so this closes it if a load is still
        // running when the screen goes away.
        _progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public String getCurrentDateTime() {
        // HH gives a 24-hour hour next to the a marker, so 14:05 prints as 14:05 PM. The output
        // uses the device locale and zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm a", Locale.getDefault());
        return simpleDateFormat.format(new Date());
    }

    public String getTime(long time, String timeZone) {

        // The feed supplies epoch seconds, and multiplying by 1000L converts them to milliseconds
        // in long arithmetic: 1700000000 becomes 1700000000000.
        Date date = new Date(time * 1000L);
        // An unknown zone ID makes TimeZone.getTimeZone return GMT rather than fail.
        TimeZone tz = TimeZone.getTimeZone(timeZone);
        // No Locale is passed, so the month abbreviation and AM/PM follow the device default. With
        // an English locale and zone "UTC", 0 seconds formats as 01/Jan/1970 12:00 AM.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy hh:mm a");
        sdf.setTimeZone(tz);

        return sdf.format(date);
    }

}
