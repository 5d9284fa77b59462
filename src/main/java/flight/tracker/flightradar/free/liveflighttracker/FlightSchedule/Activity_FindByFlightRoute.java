/*
 * Finds today's flights between two airports chosen from autocomplete suggestions. On start,
 * getAirportData reads an asset list of airports into suggestion strings shared by both fields,
 * and picking one stores its code in _str_fromVal or _str_toVal. The search button runs
 * getRouteSearchData, whose Volley response goes to parseRouteSearchData, which fills
 * model_liveFlightList and saves the route to history. A chain of getFlightNumberData and
 * parseFlightNumberData pairs then looks up at most eight results, one after another, keeps the
 * flights departing today and appends them to model_flightDetailList. The list shows those rows,
 * and OnClick opens one of them by its position.
 */
package flight.tracker.flightradar.free.liveflighttracker.FlightSchedule;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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

import flight.tracker.flightradar.free.liveflighttracker.AirportAndAirlineInfo.Model_AirportsSelect;
import flight.tracker.flightradar.free.liveflighttracker.AppInfo.Activity_Start;
import flight.tracker.flightradar.free.liveflighttracker.AppUtils.ApplicationClass;
import flight.tracker.flightradar.free.liveflighttracker.AppUtils.ConnectivityReceiver;
import flight.tracker.flightradar.free.liveflighttracker.R;
import flight.tracker.flightradar.free.liveflighttracker.RecentFindFlightInfo.DBHelper_SearchFlight;
import flight.tracker.flightradar.free.liveflighttracker.RecentFindFlightInfo.Model_SearchHistory;
import flight.tracker.flightradar.free.liveflighttracker.Utils.OnItemClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.text.Format;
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
 * Also acts as the row click listener for Adapter_FlightStatus. Each adapter built here gets this
 * activity, and OnClick reads the clicked row from model_flightDetailList by its position.
 */
public class Activity_FindByFlightRoute extends AppCompatActivity implements OnItemClickListener {

    RecyclerView _rv_LiveFlightList;
    /**
     * Replaced by a new Adapter_FlightStatus after each parsed flight response, so this field
     * holds only the latest adapter.
     */
    Adapter_FlightStatus adapter_flightStatus;
    AutoCompleteTextView _edt_FlightFrom, _edt_FlightTo;
    ImageView _iv_FindFlight;
    Toolbar _toolbar;
    /**
     * Shown by getRouteSearchData and kept up for the whole request chain. It is dismissed when
     * the chain ends, when the route search has no results, or when the route request fails.
     */
    ProgressDialog _pg_dialog;
    Dialog _dialog;
    LinearLayout _ll_Swap;
    FrameLayout adContainerView;
    /**
     * History store, written after each search that was not started from a history entry.
     */
    DBHelper_SearchFlight dbHelper_searchFlight;
    TextView _tv_NoMsg;

    /**
     * Progress dialog for loading the airport asset in getAirportData, kept apart from the search
     * dialog.
     */
    ProgressDialog pg_dialog1;
    /**
     * Route search results with airport entries left out. It is cleared on each search and filled
     * by parseRouteSearchData, and only its first eight entries are ever looked up by flight
     * number.
     */
    List<Model_LiveFlight> model_liveFlightList = new ArrayList<>();
    /**
     * Rows shown in the list. Each parseFlightNumberData appends to it, and OnClick indexes into
     * it, so it has to stay the same list the current adapter shows.
     */
    List<Model_FlightDetail> model_flightDetailList = new ArrayList<>();
    /**
     * True when the activity was started with any extras. In that case no history entry is written
     * after a search.
     */
    boolean isFromHistory = false;
    /**
     * Airport codes used in the route query and in the history value, kept apart from the field
     * text. They change only on a suggestion pick, a swap or a history start.
     */
    String _str_fromVal = "", _str_toVal = "";
    OkHttpClient _okHttpClient;

    /**
     * Suggestion strings of the form "city - name - country - code", built from the asset and
     * shared by one adapter for both fields.
     */
    List<String> airportList = new ArrayList<String>();
    /**
     * Number of flight-number requests started in the current chain, so the most recent request
     * used index totalFlight - 1. It is reset to 0 on each search and set to 1 when the chain
     * starts.
     */
    int totalFlight = 0;
    Context _context = this;

    /**
     * Sets up the toolbar, banner, fields and listeners, fills the fields from a history extra if
     * there is one, and starts loading airport suggestions. A search is started only by the find
     * button.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_by_flight_route_activity);
        ApplicationClass.getInstance().firebaseEvent(getClass().getSimpleName());
        _toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow1);

        adContainerView = findViewById(R.id.ad_view_container);
        // Banner failures are ignored so the screen still opens.
        try {
            Activity_Start.google_adLoadClass.loadBanner(_context, adContainerView);
        } catch (Exception e) {
        }

        // Only a warning; setup carries on either way.
        if (!ConnectivityReceiver.isConnected()) {
            Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
        _okHttpClient = new OkHttpClient();
        dbHelper_searchFlight = new DBHelper_SearchFlight(this);

        _ll_Swap = findViewById(R.id._ll_Swap);
        _edt_FlightFrom = findViewById(R.id._edt_FlightFrom);
        _edt_FlightTo = findViewById(R.id._edt_FlightTo);
        _iv_FindFlight = findViewById(R.id._iv_FindFlight);
        _tv_NoMsg = findViewById(R.id._tv_NoMsg);
        // Any extras at all are treated as a history entry in the form "FROM##TO", either part
        // possibly empty. A value with no "##" makes vals[1] throw. Searches started this way
        // are not saved to history again.
        if(getIntent().getExtras()!=null){
            isFromHistory = true;
            String val = getIntent().getStringExtra("value");
            String[] vals = val.split("##", -1);
            _edt_FlightFrom.setText(vals[0]);
            _edt_FlightTo.setText(vals[1]);
            _str_fromVal = vals[0];
            _str_toVal = vals[1];
            model_liveFlightList.clear();
        }
        _edt_FlightFrom.setDropDownBackgroundResource(R.color.white);
        _edt_FlightTo.setDropDownBackgroundResource(R.color.white);

        // suggestions are "city - name - country - code", each part possibly hyphenated; the code
        // is kept as the query value
        _edt_FlightFrom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                String selection = parent.getItemAtPosition(position).toString();
                // Example: picking "London - Heathrow - UK - LHR" stores "LHR" and sets the text
                // to "London - LHR", so the text ends with its code as the search check needs.
                _str_fromVal = selection.split(" - ")[3];
                _edt_FlightFrom.setText(selection.split(" - ")[0] + " - " + selection.split(" - ")[3]);
            }
        });

        _edt_FlightTo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                String selection = parent.getItemAtPosition(position).toString();
                // Same rule for the destination field and _str_toVal.
                _str_toVal = selection.split(" - ")[3];
                _edt_FlightTo.setText(selection.split(" - ")[0] + " - " + selection.split(" - ")[3]);
            }
        });
        _rv_LiveFlightList = findViewById(R.id.rvLiveFlight);
        _rv_LiveFlightList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        _rv_LiveFlightList.setItemAnimator(new DefaultItemAnimator());

        // Swaps the codes together with the texts, so each field still ends with its own code and
        // passes the search check.
        _ll_Swap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp = _edt_FlightTo.getText().toString();
                _edt_FlightTo.setText(_edt_FlightFrom.getText().toString());
                _edt_FlightFrom.setText(temp);
                String tempVal = _str_toVal;
                _str_toVal = _str_fromVal;
                _str_fromVal = tempVal;
            }
        });
        _iv_FindFlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplicationClass.getInstance().clickLogFirebaseEvent("Click1", getClass().getSimpleName(), getClass().getSimpleName() + "_FindFlightBtnClick");
                // Checks run in order: both fields must be non-blank, then each text must end with
                // its stored code, and only then does the search run. A history start passes
                // because the text is set to the code itself.
                if (_edt_FlightFrom.getText().toString().trim().equals("") || _edt_FlightTo.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please fill required all fields", Toast.LENGTH_SHORT).show();
                } else if (_str_fromVal.trim().isEmpty() || !_edt_FlightFrom.getText().toString().trim().endsWith(_str_fromVal.trim())
                        || _str_toVal.trim().isEmpty() || !_edt_FlightTo.getText().toString().trim().endsWith(_str_toVal.trim())) {
                    // Text typed without picking a suggestion has no code of its own, or keeps the
                    // code of an earlier pick.
                    Toast.makeText(getApplicationContext(), "Please select airports from the list", Toast.LENGTH_SHORT).show();
                } else {
                    // Restarts the chain counter before the new route search.
                    totalFlight = 0;
                    // Hides the keyboard only if some view has focus.
                    View view1 = getCurrentFocus();
                    if (view1 != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                    }
                    model_liveFlightList.clear();
                    // A new list, so the rows shown stay as they are until the new ones replace them.
                    model_flightDetailList = new ArrayList<>();
                    // getRouteSearchData builds its URL when it is constructed here, so it uses
                    // the codes as they stand at this moment.
                    new getRouteSearchData().execute();
                }
            }
        });

        // Loads suggestions once for the screen. Until this finishes, the fields have no adapter
        // and offer no suggestions. The empty string argument is never read.
        new getAirportData().execute("");
    }

    /**
     * Parses one flight-list response into flights off the main thread. On the main thread it then
     * appends them to the rows and either starts the next lookup or ends the chain. A parse error,
     * including the one caused by the empty string passed after a request error, leaves flights
     * empty or holding only the entries parsed before the error.
     */
    public class parseFlightNumberData extends AsyncTask<Void, Void, String> {
        String response;
        /**
         * Rows from this one response. They are copied into the shared list only in onPostExecute,
         * on the main thread.
         */
        List<Model_FlightDetail> flights = new ArrayList<>();

        public parseFlightNumberData(String response) {
            this.response = response;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Appends, so rows from earlier steps of the chain stay. A new adapter over the whole
            // list is set only when the list is non-empty.
            model_flightDetailList.addAll(flights);

            if (model_flightDetailList.size() > 0) {
                adapter_flightStatus = new Adapter_FlightStatus(Activity_FindByFlightRoute.this, model_flightDetailList, Activity_FindByFlightRoute.this);
                _rv_LiveFlightList.setAdapter(adapter_flightStatus);
            }

            // Goes on while results remain and fewer than eight requests have been made. With 10
            // results, requests go to indices 0 through 7, then totalFlight is 8 and the dialog
            // closes. With 3 results, requests go to indices 0, 1 and 2, then totalFlight equals
            // the size and the chain stops.
            if (totalFlight != model_liveFlightList.size() && totalFlight < 8) {
                totalFlight = totalFlight + 1;
                // The query is the label text before its first "/", or the whole label if it has
                // none.
                new getFlightNumberData(model_liveFlightList.get(totalFlight - 1).getLabel().split("/")[0]).execute();
            } else {
                // The chain has ended here, so the search dialog is closed.
                if (_pg_dialog != null && _pg_dialog.isShowing()) {
                    _pg_dialog.dismiss();
                }
            }


        }

        @Override
        public String doInBackground(Void... voids) {
            Model_FlightDetail model_flightDetail = null;
            try {
                // Expects the path result.response.data. A missing key anywhere throws
                // JSONException, which ends the loop but keeps the flights already added.
                JSONObject jsonObject = new JSONObject(response);
                JSONObject jsonObjectOfResult = jsonObject.getJSONObject("result");
                JSONObject jsonObjectOfResponse = jsonObjectOfResult.getJSONObject("response");
                JSONArray jsonArrayOfData = jsonObjectOfResponse.getJSONArray("data");
                for (int i = 0; i < jsonArrayOfData.length(); i++) {
                    model_flightDetail = new Model_FlightDetail();
                    JSONObject jsonObjectData = jsonArrayOfData.getJSONObject(i);
                    JSONObject jsonObjectOfIdentification = jsonObjectData.getJSONObject("identification");
                    model_flightDetail.setFlightId(jsonObjectOfIdentification.getString("id"));
                    JSONObject jsonObjectOfNumber = jsonObjectOfIdentification.getJSONObject("number");
                    model_flightDetail.setFlightNumber(jsonObjectOfNumber.getString("default"));

                    JSONObject jsonObjectOfStatus = jsonObjectData.getJSONObject("status");
                    model_flightDetail.setFlightStatus(jsonObjectOfStatus.getString("text"));

                    JSONObject jsonObjectOfAirport = jsonObjectData.getJSONObject("airport");

                    JSONObject jsonObjectOfOrigin = jsonObjectOfAirport.getJSONObject("origin");
                    model_flightDetail.setFromAirportName(jsonObjectOfOrigin.getString("name"));
                    JSONObject jsonObjectOfCode = jsonObjectOfOrigin.getJSONObject("code");
                    JSONObject jsonObjectOfPosition = jsonObjectOfOrigin.getJSONObject("position");
                    JSONObject jsonObjectOfRegion = jsonObjectOfPosition.getJSONObject("region");
                    // The city is shown as "city (IATA)". A latitude or longitude read as "null"
                    // becomes 0.
                    model_flightDetail.setFromCity(jsonObjectOfRegion.getString("city") + " (" + jsonObjectOfCode.getString("iata") + ")");
                    model_flightDetail.setFromLat(Double.parseDouble(jsonObjectOfPosition.getString("latitude").equals("null") ? "0" : jsonObjectOfPosition.getString("latitude")));
                    model_flightDetail.setFromLon(Double.parseDouble(jsonObjectOfPosition.getString("longitude").equals("null") ? "0" : jsonObjectOfPosition.getString("longitude")));


                    JSONObject jsonObjectOfDestination = jsonObjectOfAirport.getJSONObject("destination");
                    model_flightDetail.setToAirportName(jsonObjectOfDestination.getString("name"));
                    JSONObject jsonObjectOfDestinationCode = jsonObjectOfDestination.getJSONObject("code");
                    JSONObject jsonObjectOfDestinationPosition = jsonObjectOfDestination.getJSONObject("position");
                    JSONObject jsonObjectOfDestinationRegion = jsonObjectOfDestinationPosition.getJSONObject("region");
                    model_flightDetail.setToCity(jsonObjectOfDestinationRegion.getString("city") + " (" + jsonObjectOfDestinationCode.getString("iata") + ")");
                    model_flightDetail.setToLat(Double.parseDouble(jsonObjectOfDestinationPosition.getString("latitude").equals("null") ? "0" : jsonObjectOfDestinationPosition.getString("latitude")));
                    model_flightDetail.setToLon(Double.parseDouble(jsonObjectOfDestinationPosition.getString("longitude").equals("null") ? "0" : jsonObjectOfDestinationPosition.getString("longitude")));


                    JSONObject jsonObjectOfTime = jsonObjectData.getJSONObject("time");

                    JSONObject jsonObjectOfScheduled = jsonObjectOfTime.getJSONObject("scheduled");
                    String timeZone = "";
                    String time = "";
                    // Times are epoch seconds, formatted in the airport's own zone: departures use
                    // the origin zone and arrivals use the destination zone. A missing time
                    // becomes "N/A".
                    if (!jsonObjectOfScheduled.getString("departure").equals("null")) {
                        JSONObject jsonObjectofTimeZone = jsonObjectOfOrigin.getJSONObject("timezone");
                        timeZone = jsonObjectofTimeZone.getString("name");
                        time = returnTime(Long.parseLong(jsonObjectOfScheduled.getString("departure")), timeZone);
                        model_flightDetail.setSchDep(time);
                    } else {
                        model_flightDetail.setSchDep("N/A");
                    }
                    model_flightDetail.setSchArrival(jsonObjectOfScheduled.getString("arrival").equals("null") ? "N/A" : returnTime(Long.parseLong(jsonObjectOfScheduled.getString("arrival")), jsonObjectOfDestination.getJSONObject("timezone").getString("name")));
                    model_flightDetail.setFromTimeZone(jsonObjectOfOrigin.getJSONObject("timezone").getString("name"));
                    model_flightDetail.setToTimeZone(jsonObjectOfDestination.getJSONObject("timezone").getString("name"));

                    JSONObject jsonObjectOfReal = jsonObjectOfTime.getJSONObject("real");
                    // Actual departure is taken from the real departure time, while actual arrival
                    // is taken from the estimated arrival.
                    model_flightDetail.setActualDep(jsonObjectOfReal.getString("departure").equals("null") ? "N/A" : returnTime(Long.parseLong(jsonObjectOfReal.getString("departure")), jsonObjectOfOrigin.getJSONObject("timezone").getString("name")));
                    JSONObject jsonObjectOfEstimated = jsonObjectOfTime.getJSONObject("estimated");
                    model_flightDetail.setActualArrival(jsonObjectOfEstimated.getString("arrival").equals("null") ? "N/A" : returnTime(Long.parseLong(jsonObjectOfEstimated.getString("arrival")), jsonObjectOfDestination.getJSONObject("timezone").getString("name")));

                    JSONObject jsonObjectOfAirline = jsonObjectData.getJSONObject("airline");
                    model_flightDetail.setAirlineName(jsonObjectOfAirline.getString("name"));
                    JSONObject jsonObjectOfAirlineCode = jsonObjectOfAirline.getJSONObject("code");
                    model_flightDetail.setAirlineIcao(jsonObjectOfAirlineCode.getString("icao"));
                    model_flightDetail.setAirlineCode(jsonObjectOfAirlineCode.getString("iata"));

                    // Keeps only flights whose scheduled departure falls on today, comparing the
                    // origin's local date with the device's date. convertDate turns "N/A" into "",
                    // which never equals a date, so a flight with no scheduled departure is
                    // dropped.
                    if (convertDate(model_flightDetail.getSchDep()).equals(getTodayDate())){
                        flights.add(model_flightDetail);
                    }


                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Requests the flight list for one flight number. Both the response and the error start a new
     * parseFlightNumberData, which moves the chain on.
     */
    class getFlightNumberData extends AsyncTask<Void, Void, String> {

        private StringRequest mStringRequest;
        private String _str_API_URL = "";
        String apiResponse;

        public getFlightNumberData(String value) {
            // Asks for page 0 with up to 100 entries for the trimmed flight number.
            this._str_API_URL = "https://api.flightradar24.com/common/v1/flight/list.json?query=" + value.trim() + "&fetchBy=flight&page=0&limit=100&timestamp=0&device=android";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

        }


        @Override
        public String doInBackground(Void... voids) {
            // Only enqueues the request and returns at once. apiResponse is still null here, and
            // the real work continues in onResponse on the main thread.
            mStringRequest = new StringRequest(Request.Method.GET, _str_API_URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            apiResponse = response;
                            new parseFlightNumberData(apiResponse).execute();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A flight whose request failed adds no row, and the chain goes on.
                    new parseFlightNumberData("").execute();
                }
            });
            ApplicationClass.getInstance().addToRequestQueue(mStringRequest);
            return apiResponse;
        }
    }

    /**
     * Turns a route search response into model_liveFlightList in the background. On the main
     * thread it then writes history and either starts the flight-number chain or shows the
     * no-flight dialog.
     */
    class parseRouteSearchData extends AsyncTask<Void, Void, String> {

        String response;

        public parseRouteSearchData(String response) {
            this.response = response;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // History is written whether or not any result came back. The value "FROM##TO" is the
            // form onCreate splits when the screen is reopened from history.
            if (!isFromHistory) {
                Model_SearchHistory model_searchHistory = new Model_SearchHistory();
                model_searchHistory.setType("SearchByRoute");
                model_searchHistory.setValue(_str_fromVal + "##" + _str_toVal);
                model_searchHistory.setDate_time(getCurrentDateTime());
                System.out.println(getCurrentDateTime());
                dbHelper_searchFlight.insertSearchHistory(model_searchHistory);
            }


            try {

                if (model_liveFlightList.size() > 0) {
                    _tv_NoMsg.setVisibility(View.GONE);
                    // Starts the chain with index 0 and sets the counter to 1. Every later step is
                    // driven from parseFlightNumberData.onPostExecute.
                    totalFlight = 1;
                    new getFlightNumberData(model_liveFlightList.get(0).getLabel().split("/")[0]).execute();

                } else {
                    // Empties the rows and sets an adapter over the empty list so rows from an
                    // earlier search are cleared, then closes the dialog.
                    model_flightDetailList.clear();
                    noFlightFound();
                    adapter_flightStatus = new Adapter_FlightStatus(Activity_FindByFlightRoute.this, model_flightDetailList, Activity_FindByFlightRoute.this);
                    _rv_LiveFlightList.setAdapter(adapter_flightStatus);
                    if (_pg_dialog != null && _pg_dialog.isShowing()) {
                        _pg_dialog.dismiss();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String doInBackground(Void... voids) {
            try {
                System.out.println(response);
                // A missing "results" array throws and leaves the list empty, which leads to the
                // no-flight dialog.
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray("results");
                for (int i = 0; i < jsonArray.length(); i++) {
                    Model_LiveFlight model_liveFlight = new Model_LiveFlight();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    model_liveFlight.setId(jsonObject1.getString("id"));
                    model_liveFlight.setLabel(jsonObject1.getString("label"));
                    model_liveFlight.setType(jsonObject1.getString("type"));
                    JSONObject jsonObjectOfDetail = jsonObject1.getJSONObject("detail");

                    // Optional detail keys get defaults when absent: "0.0" for the coordinates,
                    // the field texts for the two endpoints and "" for the rest.
                    if (isKeyAvailable(jsonObjectOfDetail, "lat")) {
                        model_liveFlight.setLat(jsonObjectOfDetail.getString("lat"));
                    } else {
                        model_liveFlight.setLat("0.0");
                    }
                    if (isKeyAvailable(jsonObjectOfDetail, "lon")) {
                        model_liveFlight.setLon(jsonObjectOfDetail.getString("lon"));
                    } else {
                        model_liveFlight.setLon("0.0");
                    }

                    if (isKeyAvailable(jsonObjectOfDetail, "schd_from")) {
                        model_liveFlight.setFrom(jsonObjectOfDetail.getString("schd_from"));
                    } else {
                        model_liveFlight.setFrom(_edt_FlightFrom.getText().toString());
                    }

                    if (isKeyAvailable(jsonObjectOfDetail, "schd_to")) {
                        model_liveFlight.setTo(jsonObjectOfDetail.getString("schd_to"));
                    } else {
                        model_liveFlight.setTo(_edt_FlightTo.getText().toString());
                    }

                    if (isKeyAvailable(jsonObjectOfDetail, "ac_type")) {
                        model_liveFlight.setAcType(jsonObjectOfDetail.getString("ac_type"));
                    } else {
                        model_liveFlight.setAcType("");
                    }

                    if (isKeyAvailable(jsonObjectOfDetail, "route")) {
                        model_liveFlight.setRoute(jsonObjectOfDetail.getString("route"));
                    } else {
                        model_liveFlight.setRoute("");
                    }

                    if (isKeyAvailable(jsonObjectOfDetail, "reg")) {
                        model_liveFlight.setReg(jsonObjectOfDetail.getString("reg"));
                    } else {
                        model_liveFlight.setReg("");
                    }

                    if (isKeyAvailable(jsonObjectOfDetail, "callsign")) {
                        model_liveFlight.setCallSign(jsonObjectOfDetail.getString("callsign"));
                    } else {
                        model_liveFlight.setCallSign("");
                    }

                    if (isKeyAvailable(jsonObjectOfDetail, "operator")) {
                        model_liveFlight.setOperator(jsonObjectOfDetail.getString("operator"));
                    } else {
                        model_liveFlight.setOperator("");
                    }

                    // Entries of type "airport" are parsed but not kept, so only the other entries
                    // feed the chain.
                    if (!jsonObject1.getString("type").equals("airport")) {
                        model_liveFlightList.add(model_liveFlight);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Shows the search progress dialog and enqueues the route query. The response goes to
     * parseRouteSearchData, and an error closes the dialog and shows a toast, which ends the
     * search.
     */
    class getRouteSearchData extends AsyncTask<Void, Void, String> {

        /**
         * Built when the task is constructed by joining the two codes with "-", for example
         * "LHR-JFK".
         */
        String API_URL = "https://www.flightradar24.com/v1/search/web/find?query=" + _str_fromVal.trim() + "-" + _str_toVal.trim();
        String apiResponse;
        private StringRequest mStringRequest;

        public getRouteSearchData() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            _pg_dialog = new ProgressDialog(Activity_FindByFlightRoute.this);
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
        public String doInBackground(Void... voids) {

            mStringRequest = new StringRequest(Request.Method.GET, API_URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            apiResponse = response;
                            new parseRouteSearchData(apiResponse).execute();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    _pg_dialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Unable to load data, please try again", Toast.LENGTH_SHORT).show();
                }
            });
            ApplicationClass.getInstance().addToRequestQueue(mStringRequest);
            // Like getFlightNumberData, this returns before the response arrives, so onPostExecute
            // has nothing to do.
            return apiResponse;
        }
    }

    /**
     * Converts epoch seconds to milliseconds and formats the time in the named zone;
     * TimeZone.getTimeZone falls back to GMT for an unknown name. Example: 0 with "UTC" gives
     * "01/Jan/1970 12:00 AM".
     */
    public String returnTime(long timeStamp, String timeZone) {
        Date date = new Date(timeStamp * 1000);
        TimeZone tz = TimeZone.getTimeZone(timeZone);
        // English month names, as convertDate parses them; otherwise every flight is filtered out.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy hh:mm a", Locale.ENGLISH);
        sdf.setTimeZone(tz);
        return sdf.format(date);
    }

    /**
     * Today's date as "yyyy-MM-dd" in the device's default zone, the same form convertDate
     * returns.
     */
    public String getTodayDate() {
        try {
            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            return df.format(c);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }


    /**
     * Parses a returnTime string and writes its date as "yyyy-MM-dd". Both steps use the device
     * zone, so the day written in the string is kept. Example: "01/Jan/1970 12:00 AM" gives
     * "1970-01-01", while "N/A" fails to parse and gives "".
     */
    public String convertDate(String strDate) {
        String strFormattedDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "dd/MMM/yyyy hh:mm a", Locale.ENGLISH);
            Date dateObj = sdf.parse(strDate);
            Format formatter = new SimpleDateFormat("yyyy-MM-dd");
            strFormattedDate = formatter.format(dateObj);

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return strFormattedDate;
    }

    /**
     * Reads airports.json from the assets in one read, into a buffer sized by available(), and
     * decodes it as UTF-8. Returns null on an I/O error.
     */
    public String readJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("airports.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Builds the suggestion strings from the asset while a progress dialog is shown, then attaches
     * one shared adapter to both fields.
     */
    private class getAirportData extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pg_dialog1 = new ProgressDialog(Activity_FindByFlightRoute.this);
            pg_dialog1.setMessage("Please wait");
            pg_dialog1.setCancelable(false);
            pg_dialog1.show();
        }

        @Override
        public String doInBackground(String... strings) {
            try {
                JSONArray jsonArray = new JSONArray(readJSONFromAsset());
                for (int s = 0; s < jsonArray.length(); s++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(s);
                    // Only entries typed "Airports" become suggestions. Every key below is read
                    // with getString, so an entry missing any one of them throws and stops the
                    // loop, keeping the suggestions built so far.
                    if (jsonObject.getString("type").equals("Airports")) {
                        Model_AirportsSelect model_airportsSelect = new Model_AirportsSelect();
                        model_airportsSelect.setName(jsonObject.getString("name"));
                        model_airportsSelect.setCarriers(jsonObject.getString("carriers"));
                        model_airportsSelect.setCity(jsonObject.getString("city"));
                        model_airportsSelect.setCode(jsonObject.getString("code"));
                        model_airportsSelect.setCountry(jsonObject.getString("country"));
                        model_airportsSelect.setDirect_flights(jsonObject.getString("direct_flights"));
                        model_airportsSelect.setRunway_length(jsonObject.getString("runway_length"));
                        model_airportsSelect.setElev(jsonObject.getString("elev"));
                        model_airportsSelect.setEmail(jsonObject.getString("email"));
                        model_airportsSelect.setIcao(jsonObject.getString("icao"));
                        model_airportsSelect.setLat(jsonObject.getString("lat"));
                        model_airportsSelect.setLon(jsonObject.getString("lon"));
                        model_airportsSelect.setPhone(jsonObject.getString("phone"));
                        model_airportsSelect.setState(jsonObject.getString("state"));
                        model_airportsSelect.setType(jsonObject.getString("type"));
                        model_airportsSelect.setTz(jsonObject.getString("tz"));
                        model_airportsSelect.setUrl(jsonObject.getString("url"));
                        model_airportsSelect.setWoeid(jsonObject.getString("woeid"));
                        // The code is the fourth part of the string, which the item click
                        // listeners take with split(" - ")[3].
                        airportList.add(model_airportsSelect.getCity() + " - " + model_airportsSelect.getName() + " - " + model_airportsSelect.getCountry() + " - " + model_airportsSelect.getCode());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            if (pg_dialog1 != null && pg_dialog1.isShowing()) {
                pg_dialog1.dismiss();
            }
            ArrayAdapter adapter = new ArrayAdapter(Activity_FindByFlightRoute.this, android.R.layout.select_dialog_item, airportList);

            _edt_FlightFrom.setThreshold(2);//suggestions start after two characters
            _edt_FlightFrom.setAdapter(adapter);//setting the adapter data into the AutoCompleteTextView
            _edt_FlightTo.setThreshold(2);
            _edt_FlightTo.setAdapter(adapter);
        }
    }

    /**
     * Results for request codes 101 and 102 set only the from or to text. The stored codes stay as
     * they were, so the search check passes only if the new text ends with the current code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                String value = data.getStringExtra("MESSAGE");
                _edt_FlightFrom.setText(value);
            }
        } else if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                String value = data.getStringExtra("MESSAGE");
                _edt_FlightTo.setText(value);
            }
        }
    }

    /**
     * True whenever the key exists, even if its value is JSON null.
     */
    public boolean isKeyAvailable(JSONObject obj, String requiredKey) {
        return obj.has(requiredKey);
    }

    /**
     * Opens Activity_FlightDetails with the row's id and the row itself. If building or starting
     * that intent throws, it tries again with the id "0". Either way the navigation counter runs
     * once, and its errors are ignored.
     */
    @Override
    public void OnClick(View view, int position) {

        try {
            Intent i = new Intent(getApplicationContext(), Activity_FlightDetails.class);
            i.putExtra("flightId", model_flightDetailList.get(position).getFlightId());
            i.putExtra("flightData", model_flightDetailList.get(position));
            startActivity(i);
        } catch (Exception e) {
            Intent i = new Intent(getApplicationContext(), Activity_FlightDetails.class);
            i.putExtra("flightId", "0");
            i.putExtra("flightData", model_flightDetailList.get(position));
            startActivity(i);
            try {
                Activity_Start.google_adLoadClass.Navigation_Count_Floor(this);
            } catch (Exception ex) {
            }
            return;
        }
        try {
            Activity_Start.google_adLoadClass.Navigation_Count_Floor(this);
        } catch (Exception ex) {
        }
    }

    public String getCurrentDateTime() {
        // A 12-hour time with its AM/PM marker. This is the date_time format stored for history.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault());
        return sdf.format(new Date());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a dialog that cannot be cancelled, so only its yes button closes it.
     */
    public void noFlightFound() {
        _dialog = new Dialog(this);
        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        _dialog.setContentView(R.layout.no_flight_dialog);
        _dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
