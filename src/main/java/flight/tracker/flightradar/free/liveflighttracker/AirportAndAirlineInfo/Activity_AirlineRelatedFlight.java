/*
 * Lists the live flights of one airline, identified by the ICAO code passed in the "icao" extra,
 * and opens a flight screen for the one tapped. onCreate shows the code as the title and starts
 * getAirlineFlightData. That task's onPreExecute raises a non-cancellable progress dialog, and its
 * doInBackground only queues a Volley GET. The success listener parses the JSON array with Gson
 * into flightList, closes the dialog and installs a new adapter, while the error listener closes
 * the dialog and shows a toast.
 */
package flight.tracker.flightradar.free.liveflighttracker.AirportAndAirlineInfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import flight.tracker.flightradar.free.liveflighttracker.AppInfo.Activity_Start;
import flight.tracker.flightradar.free.liveflighttracker.AppUtils.ApplicationClass;
import flight.tracker.flightradar.free.liveflighttracker.R;
import flight.tracker.flightradar.free.liveflighttracker.Utils.OnItemClickListener;
import flight.tracker.flightradar.free.liveflighttracker.model.AirlineRoot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;

public class Activity_AirlineRelatedFlight extends AppCompatActivity implements OnItemClickListener {
    Adapter_AirlineRelatedFlight adapter_airlineRelatedFlight;
    RecyclerView _rv_AirlineRelatedFlightList;
    String strResponse;
    /**
     * Parsed flights in response order; null until the request succeeds, and OnClick indexes it
     * with the adapter position.
     */
    List<AirlineRoot> flightList;
    List<String> _list_FlightId = new ArrayList<>();
    List<Model_AirlineRelatedFlight> model_airlineRelatedFlights = new ArrayList<>();
    ProgressDialog _pg_Search;
    String _str_ICAO;
    TextView _tv_title;
    OkHttpClient _httpClient;
    Toolbar _toolbar;

    Activity _activity = this;

    FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.airline_related_flight_activity);
        ApplicationClass.getInstance().firebaseEvent(getClass().getSimpleName());

        _toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow1);

        _tv_title = findViewById(R.id._tv_title);

        adContainerView = findViewById(R.id.ad_view_container);
        try {
            Activity_Start.google_adLoadClass.loadBanner(_activity, adContainerView);
        } catch (Exception e) {
        }

        _httpClient = new OkHttpClient();

        Intent intent = getIntent();
        // Read before getAirlineFlightData is constructed, which matters because the task builds
        // its URL from this field in a field initializer.
        _str_ICAO = intent.getStringExtra("icao");

        _tv_title.setText(_str_ICAO);

        _rv_AirlineRelatedFlightList = findViewById(R.id._rv_AirlineRelatedFlightList);
        // Only the layout manager is set here, because the adapter is created later in the success
        // listener.
        _rv_AirlineRelatedFlightList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        new getAirlineFlightData().execute();
    }

    @Override
    public void OnClick(View view, int position) {
        // Concatenates the airline's IATA code and the flight number, so "BA" and "117" give
        // "BA117", passed on under the key "flightId".
        String flightID = flightList.get(position).airline.iataCode + flightList.get(position).flight.number;

        Intent intent = new Intent(getApplicationContext(), Activity_FlightAirlineNumber.class);
        intent.putExtra("flightId", flightID);
        startActivity(intent);
        try {
            Activity_Start.google_adLoadClass.Navigation_Count_Floor(Activity_AirlineRelatedFlight.this);
        } catch (Exception e) {
        }
    }

    //toolbar click
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        _pg_Search.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    class getAirlineFlightData extends AsyncTask<Void, Void, String> {
        /**
         * Evaluated when the task object is created, so it uses whatever _str_ICAO holds at that
         * moment; a code of "KLM" ends the URL with "airlineIcao=KLM".
         */
        String API_URL = "https://aviation-edge.com/v2/public/flights?key=YOUR_API_KEY&airlineIcao=" + _str_ICAO;

        private StringRequest mStringRequest;

        public getAirlineFlightData() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            _pg_Search = new ProgressDialog(Activity_AirlineRelatedFlight.this);
            _pg_Search.setTitle("Loading..");
            _pg_Search.setMessage("Please Wait.....");
            _pg_Search.setCancelable(false);
            _pg_Search.show();
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
        }

        @Override
        public String doInBackground(Void... voids) {

            mStringRequest = new StringRequest(Request.Method.GET, API_URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    Gson gson = new GsonBuilder().create();
                    try {
                        // Gson maps the top-level JSON array to AirlineRoot[], and Arrays.asList
                        // wraps that as a fixed-size list.
                        flightList = Arrays.asList(gson.fromJson(response, AirlineRoot[].class));
                    } catch (JsonSyntaxException e) {
                        // A malformed body falls back to an empty list, so the screen shows no
                        // rows instead of failing.
                        flightList = new ArrayList<>();
                    }

                    // Dismissed here on success and in the error listener on failure.
                    _pg_Search.dismiss();

                    // A fresh adapter is built for each response, with this activity as both its
                    // context and its click listener.
                    adapter_airlineRelatedFlight = new Adapter_AirlineRelatedFlight(Activity_AirlineRelatedFlight.this, flightList, Activity_AirlineRelatedFlight.this);
                    _rv_AirlineRelatedFlightList.setAdapter(adapter_airlineRelatedFlight);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    _pg_Search.dismiss();
                    Toast.makeText(getApplicationContext(), "Unable to load data, please try again", Toast.LENGTH_SHORT).show();
                }
            });

            // This request goes through the shared application queue.
            ApplicationClass.getInstance().addToRequestQueue(mStringRequest);

            return strResponse;
        }
    }
}
