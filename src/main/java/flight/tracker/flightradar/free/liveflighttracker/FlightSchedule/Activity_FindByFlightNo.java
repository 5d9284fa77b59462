/*
 * Looks up the flights that carry a given number and lists those scheduled to leave on a chosen
 * day. A tap on the search icon starts getFlightNumberData, which queues a Volley GET request. The
 * request's listener passes the reply body to parseFlightNumberData. That task builds
 * Model_FlightDetail rows in the background and keeps only the rows whose departure date, in the
 * origin airport's time zone, equals the date field. On the main thread it then records history
 * and either shows the list or shows a no-match dialog. A tapped row opens Activity_FlightDetails
 * with that row's model.
 */
package flight.tracker.flightradar.free.liveflighttracker.FlightSchedule;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import flight.tracker.flightradar.free.liveflighttracker.R;
import flight.tracker.flightradar.free.liveflighttracker.RecentFindFlightInfo.DBHelper_SearchFlight;
import flight.tracker.flightradar.free.liveflighttracker.RecentFindFlightInfo.Model_SearchHistory;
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

public class Activity_FindByFlightNo extends AppCompatActivity implements OnItemClickListener {

    /**
     * _edt_Date holds the day in yyyy-MM-dd form, and the parse task compares each flight's
     * converted departure date against this exact text.
     */
    EditText _edt_FlightNo, _edt_Date;
    /**
     * Replaced by a new Dialog in every parseFlightNumberData constructor, so noMatchFlightFound
     * always configures a fresh dialog.
     */
    Dialog _dialog;
    Context _context;
    /**
     * Written by the Volley success listener and then passed to the parse task.
     * getFlightNumberData.doInBackground returns it before the request has finished, so that
     * return value is not the new reply.
     */
    String strResponse;
    FrameLayout adContainerView;

    public Toolbar _toolbar;

    RecyclerView _rv_FlightStatusList;
    Adapter_FlightStatus adapter_flightStatus;
    /**
     * The adapter and OnClick both index this list. The parse task replaces it as a whole rather
     * than filling it, so a row position always matches the list that the current adapter was
     * built on.
     */
    List<Model_FlightDetail> model_flightDetailList = new ArrayList<>();

    ProgressDialog _pg_dialog;
    ImageView _iv_SearchFlight;
    TextView _tv_NoMsg;
    /**
     * Set once when the screen opens with extras and never reset. Every search made on such a
     * screen is therefore left out of history, not only the first.
     */
    boolean isFromHistory = false;
    DBHelper_SearchFlight dbHelper_searchFlight;
    Calendar _calendar;
    OkHttpClient _okHttpClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_by_flight_no_activity);
        ApplicationClass.getInstance().firebaseEvent(getClass().getSimpleName());
        _context = this;

        _dialog = new Dialog(Activity_FindByFlightNo.this);

        _toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow1);

        adContainerView = findViewById(R.id.ad_view_container);

        // A failed banner load is swallowed so the rest of the screen still sets up.
        try{
            Activity_Start.google_adLoadClass.loadBanner(_context, adContainerView);
        }catch (Exception e){

        }
        // Check Network Connection
        if (!ConnectivityReceiver.isConnected()) {
            Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

        dbHelper_searchFlight = new DBHelper_SearchFlight(Activity_FindByFlightNo.this);
        // Starts at the current moment. The date picker opens on this day and keeps whatever day
        // was last picked.
        _calendar = Calendar.getInstance();
        _edt_FlightNo = findViewById(R.id._edt_FlightNo);
        _edt_Date = findViewById(R.id._edt_Date);

        _pg_dialog = new ProgressDialog(Activity_FindByFlightNo.this);
        _rv_FlightStatusList = findViewById(R.id._rv_FlightStatusList);

        _rv_FlightStatusList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        _rv_FlightStatusList.setItemAnimator(new DefaultItemAnimator());
        _iv_SearchFlight = findViewById(R.id._iv_SearchFlight);
        _tv_NoMsg = findViewById(R.id._tv_NoMsg);

        _okHttpClient = new OkHttpClient();

        // Any extras at all mark the screen as opened from history. The "value" extra must then be
        // "flight##date", or s[1] is out of range.
        if (getIntent().getExtras() != null) {
            isFromHistory = true;
            Intent intent = getIntent();
            String value = intent.getStringExtra("value");
            String[] s = value.split("##");
            _edt_FlightNo.setText(s[0]);
            _edt_Date.setText(s[1]);
            // The fields are only prefilled here. No search runs until the icon is tapped.
            model_flightDetailList.clear();

        }

        _iv_SearchFlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // firebase Click event Log
                ApplicationClass.getInstance().clickLogFirebaseEvent("Click1",getClass().getSimpleName(),getClass().getSimpleName() + "_SearchFlightClick");

                // Both fields must be non-blank after trimming. Otherwise no request is sent.
                if (_edt_FlightNo.getText().toString().trim().equals("") || _edt_Date.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please fill required all fields", Toast.LENGTH_SHORT).show();
                } else {
                    // The keyboard is hidden only if some view has focus, because the window token
                    // comes from that view.
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) Activity_FindByFlightNo.this.getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    // The shown list stays as it is until the new results replace it.
                    new getFlightNumberData().execute();

                }
            }

        });

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based like Calendar.MONTH, so monthOfYear is stored
                // without adjustment.
                _calendar.set(Calendar.YEAR, year);
                _calendar.set(Calendar.MONTH, monthOfYear);
                _calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        _edt_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the calendar's current day, so a second visit shows the last
                // picked date.
                new DatePickerDialog(Activity_FindByFlightNo.this, date, _calendar
                        .get(Calendar.YEAR), _calendar.get(Calendar.MONTH),
                        _calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


    }

    /**
     * Formats _calendar as yyyy-MM-dd with Locale.US, so the digits are ASCII. This is the form
     * convertDate produces for the comparison in the parse task.
     */
    public void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        _edt_Date.setText(sdf.format(_calendar.getTime()));
    }

    @Override
    public void OnClick(View view, int position) {

        Intent intent = new Intent(getApplicationContext(), Activity_FlightDetails.class);
        intent.putExtra("flightId", model_flightDetailList.get(position).getFlightId());
        intent.putExtra("flightData", model_flightDetailList.get(position));
        startActivity(intent);
        try{
            Activity_Start.google_adLoadClass.Navigation_Count_Floor(this);
        }catch (Exception ex){}
    }


    /**
     * Only sends the request. Parsing and all UI updates happen in the Volley callbacks, not in
     * onPostExecute.
     */
    class getFlightNumberData extends AsyncTask<Void, Void, String> {
        /**
         * Built when the task object is created, so the flight number is read at the moment of the
         * tap. Uri.encode escapes it, for example a space becomes %20. Only the first page of up
         * to 100 results is requested.
         */
        String API_URL = "https://api.flightradar24.com/common/v1/flight/list.json?query=" + Uri.encode(_edt_FlightNo.getText().toString()) + "&fetchBy=flight&page=0&limit=100&timestamp=0&device=android";

        //Make global variable from String Request
        private StringRequest mStringRequest;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            _pg_dialog.setTitle("Loading..");
            _pg_dialog.setMessage("Please Wait.....");
            _pg_dialog.show();
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
        }

        @Override
        public String doInBackground(Void... voids) {

            //String Request initialized
            mStringRequest = new StringRequest(Request.Method.GET, API_URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    strResponse = response;
                    // The progress dialog shown in onPreExecute is dismissed after this parse
                    // finishes, or at once on a network error.
                    new parseFlightNumberData(strResponse).execute();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    _pg_dialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Unable to load data, please try again", Toast.LENGTH_SHORT).show();
                }
            });
            // Volley runs the request on its own threads and calls the listeners on the main
            // thread, so this returns at once.
            ApplicationClass.getInstance().addToRequestQueue(mStringRequest);

            return strResponse;
        }
    }


    class parseFlightNumberData extends AsyncTask<Void, Void, String> {


        /**
         * The raw reply body. A null body makes the JSONObject constructor throw, and the outer
         * catch then leaves flights empty.
         */
        String response;
        /**
         * Filled in doInBackground and handed to the activity only in onPostExecute, on the main
         * thread.
         */
        List<Model_FlightDetail> flights = new ArrayList<>();

        public parseFlightNumberData(String str_Response) {
            _dialog = new Dialog(Activity_FindByFlightNo.this);
            response = str_Response;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismisses the loading dialog from onPreExecute before any result or error is shown.
            if (_pg_dialog != null) {
                if (_pg_dialog.isShowing()) {
                    _pg_dialog.dismiss();
                }
            }
            // History is written only for searches not opened from history. The value keeps the
            // searched date, so it splits on "##" into flight and date, like the value read in
            // onCreate.
            if (!isFromHistory) {
                Model_SearchHistory model_searchHistory = new Model_SearchHistory();
                model_searchHistory.setType("SearchByNo");
                model_searchHistory.setValue(_edt_FlightNo.getText().toString() + "##" + _edt_Date.getText().toString());
                model_searchHistory.setDate_time(getCurrentDateTime());
                System.out.println(getCurrentDateTime());
                dbHelper_searchFlight.insertSearchHistory(model_searchHistory);
            }

            // History is still written for a closed screen, but its views and dialog are not
            // touched.
            if (isDestroyed()) {
                return;
            }
            model_flightDetailList = flights;
            System.out.println(model_flightDetailList.size());

            // Both branches set an adapter on the new list. An empty result therefore clears the
            // rows from the previous search as well as showing the dialog.
            if (model_flightDetailList.size() > 0) {
                _tv_NoMsg.setVisibility(View.GONE);
                adapter_flightStatus = new Adapter_FlightStatus(Activity_FindByFlightNo.this, model_flightDetailList, Activity_FindByFlightNo.this);
                _rv_FlightStatusList.setAdapter(adapter_flightStatus);

            } else {
                noMatchFlightFound();

                adapter_flightStatus = new Adapter_FlightStatus(Activity_FindByFlightNo.this, model_flightDetailList, Activity_FindByFlightNo.this);
                _rv_FlightStatusList.setAdapter(adapter_flightStatus);
            }

        }

        @Override
        public String doInBackground(Void... voids) {
            try {
                // Expects result.response.data to be an array of flights. A missing key on this
                // path leaves flights empty.
                JSONObject jsonObject = new JSONObject(response);
                JSONObject jsonResultObject = jsonObject.getJSONObject("result");
                JSONObject jsonResponseObject = jsonResultObject.getJSONObject("response");
                JSONArray jsonDataArray = jsonResponseObject.getJSONArray("data");
                for (int i = 0; i < jsonDataArray.length(); i++) {

                    Model_FlightDetail flightDetails = new Model_FlightDetail();

                    JSONObject flightObject = jsonDataArray.getJSONObject(i);
                    JSONObject identification = flightObject.getJSONObject("identification");
                    flightDetails.setFlightId(identification.getString("id"));
                    JSONObject flightNumber = identification.getJSONObject("number");
                    flightDetails.setFlightNumber(flightNumber.getString("default"));

                    JSONObject status = flightObject.getJSONObject("status");
                    flightDetails.setFlightStatus(status.getString("text"));


                    JSONObject airportObject = flightObject.getJSONObject("airport");
                    JSONObject originAirport = airportObject.getJSONObject("origin");
                    flightDetails.setFromAirportName(originAirport.getString("name"));

                    JSONObject originCode = originAirport.getJSONObject("code");

                    JSONObject position = originAirport.getJSONObject("position");
                    JSONObject origin_region = position.getJSONObject("region");
                    String fromCity = origin_region.getString("city");
                    // Joins the city and the IATA code, for example a city with code ABC shows as
                    // "city (ABC)".
                    flightDetails.setFromCity(fromCity + " (" + originCode.getString("iata") + ")");

                    // org.json returns a JSON null as the text "null", which becomes 0.0 here
                    // instead of failing Double.parseDouble.
                    flightDetails.setFromLat(position.getString("latitude").equals("null") ? 0.0 : Double.parseDouble(position.getString("latitude")));
                    flightDetails.setFromLon(position.getString("longitude").equals("null") ? 0.0 : Double.parseDouble(position.getString("longitude")));


                    JSONObject destinationAirport = airportObject.getJSONObject("destination");
                    flightDetails.setToAirportName(destinationAirport.getString("name"));
                    JSONObject destinationCode = destinationAirport.getJSONObject("code");

                    JSONObject destinationPosition = destinationAirport.getJSONObject("position");
                    JSONObject destination_region = destinationPosition.getJSONObject("region");
                    String toCity = destination_region.getString("city");

                    flightDetails.setToCity(toCity + " (" + destinationCode.getString("iata") + ")");

                    flightDetails.setToLat(destinationPosition.getString("latitude").equals("null") ? 0.0 : Double.parseDouble(destinationPosition.getString("latitude")));
                    flightDetails.setToLon(destinationPosition.getString("longitude").equals("null") ? 0.0 : Double.parseDouble(destinationPosition.getString("longitude")));


                    JSONObject time = flightObject.getJSONObject("time");
                    JSONObject scheduled = time.getJSONObject("scheduled");

                    try {
                        // A missing origin timezone skips this flight. Every other JSONException
                        // goes to the outer catch, which stops the loop.
                        String schDep = scheduled.getString("departure").equals("null") ? "N/A" : returnTime(Long.parseLong(scheduled.getString("departure")), originAirport.getJSONObject("timezone").getString("name"));
                        flightDetails.setSchDep(schDep);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        continue;
                    }

                    // Unlike the departure time just above, a missing timezone here is caught by
                    // the outer handler, which stops the loop and keeps only the flights already
                    // added.
                    String scharr = scheduled.getString("arrival").equals("null") ? "N/A" : returnTime(Long.parseLong(scheduled.getString("arrival")), destinationAirport.getJSONObject("timezone").getString("name"));
                    flightDetails.setSchArrival(scharr);

                    flightDetails.setFromTimeZone(originAirport.getJSONObject("timezone").getString("name"));
                    flightDetails.setToTimeZone(destinationAirport.getJSONObject("timezone").getString("name"));

                    JSONObject real = time.getJSONObject("real");
                    // Times are shown as "N/A" when the value is JSON null. Otherwise the epoch
                    // seconds are formatted in the relevant airport's time zone.
                    String actdep = real.getString("departure").equals("null") ? "N/A" : returnTime(Long.parseLong(real.getString("departure")), originAirport.getJSONObject("timezone").getString("name"));
                    flightDetails.setActualDep(actdep);


                    JSONObject estimated = time.getJSONObject("estimated");
                    String actArr = estimated.getString("arrival").equals("null") ? "N/A" : returnTime(Long.parseLong(estimated.getString("arrival")), destinationAirport.getJSONObject("timezone").getString("name"));

                    flightDetails.setActualArrival(actArr);

                    JSONObject airline = flightObject.getJSONObject("airline");
                    flightDetails.setAirlineName(airline.getString("name"));
                    JSONObject airlineCode = airline.getJSONObject("code");
                    flightDetails.setAirlineIcao(airlineCode.getString("icao"));
                    flightDetails.setAirlineCode(airlineCode.getString("iata"));
                    // A departure of "N/A" fails to parse in convertDate, which then returns "".
                    // Because blank dates are rejected before a search, such a flight is never
                    // kept.
                    if (convertDate(flightDetails.getSchDep()).equals(_edt_Date.getText().toString())) {
                        flights.add(flightDetails);
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

    }





    /**
     * Stored with each history entry. It uses the device locale, unlike the fixed locales used for
     * the flight times.
     */
    public String getCurrentDateTime() {
        // A 12-hour time with its marker, for example 02:05 PM.
        String DATE_FORMAT_NOW = "dd/MM/yyyy hh:mm a";
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW, Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Must be called on a dialog that has no content yet, because requestWindowFeature has to come
     * before setContentView. The new Dialog made in each parse task keeps this true.
     */
    public void noMatchFlightFound() {
        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        _dialog.setContentView(R.layout.no_flight_dialog);

        _dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the btnYes view is the only way to close it.
        _dialog.setCancelable(false);
        _dialog.show();

        LinearLayout yes = _dialog.findViewById(R.id.btnYes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _dialog.dismiss();


            }
        });

    }

    /**
     * The API gives epoch seconds and Date takes milliseconds, so 90 becomes 90000. The time zone
     * shifts the day and hour to local time at the airport.
     */
    public String returnTime(long time, String timeZone) {
        Date date = new Date(time * 1000);
        TimeZone tz = TimeZone.getTimeZone(timeZone);
        // This pattern and its English month names must stay equal to the parse in convertDate,
        // or every row is filtered out.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy hh:mm a", Locale.ENGLISH);
        sdf.setTimeZone(tz);
        return sdf.format(date);
    }

    /**
     * Reorders a returnTime string into yyyy-MM-dd. On any parse failure it returns "", which
     * never equals a filled date field. No time zone is set on either format, so the day from
     * returnTime is kept unchanged.
     */
    public String convertDate(String tdate) {

        String time = "";
        try {
            SimpleDateFormat desiredFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat originalFormat = new SimpleDateFormat("dd/MMM/yyyy hh:mm a", Locale.ENGLISH);

            Date date = originalFormat.parse(tdate);
            time = desiredFormat.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The toolbar back arrow, enabled in onCreate, closes the screen.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A search still loading when the screen goes leaves no dialog behind.
        _pg_dialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
