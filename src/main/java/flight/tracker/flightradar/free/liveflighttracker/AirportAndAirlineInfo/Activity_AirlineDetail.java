/*
 * Shows a searchable list of airlines fetched over HTTP and opens the flight list of the one
 * tapped. onCreate starts getAirlineData, which shows a blocking progress dialog and queues a
 * Volley GET. Its success listener hands the body to parseAirlineData, which fills
 * model_airlineList on a background thread, then on the main thread closes the dialog, builds the
 * adapter and reapplies the current search text. Each edit of the search box calls filter, which
 * rebuilds _temp_AirlineList from model_airlineList and pushes it to the adapter, and OnClick
 * sends the tapped airline's ICAO code to Activity_AirlineRelatedFlight.
 */
package flight.tracker.flightradar.free.liveflighttracker.AirportAndAirlineInfo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import flight.tracker.flightradar.free.liveflighttracker.R;
import flight.tracker.flightradar.free.liveflighttracker.Utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_AirlineDetail extends AppCompatActivity implements OnItemClickListener {
    RecyclerView _rv_AirlinesList;
    EditText _edt_SearchAirline;
    /**
     * Full list of parsed airlines, filled only by parseAirlineData and cleared in onCreate; every
     * filter pass reads from it.
     */
    List<Model_Airline> model_airlineList = new ArrayList<>();
    /**
     * Filtered subset last pushed to the adapter; null until filter first runs with an adapter
     * present, and OnClick reads it whenever the search box has text.
     */
    List<Model_Airline> _temp_AirlineList;
    Adapter_Airline adapter_airline;
    ProgressDialog _pd_Search;
    OkHttpClient _httpClient;

    String strResponse;

    Toolbar _toolbar;

    Activity _activity = this;

    FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.airline_detail_activity);
        ApplicationClass.getInstance().firebaseEvent(getClass().getSimpleName());

        _toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow1);

        adContainerView = findViewById(R.id.ad_view_container);
        try {
            // Any exception from the banner load is swallowed, so the screen still opens without
            // an ad.
            Activity_Start.google_adLoadClass.loadBanner(_activity, adContainerView);
        } catch (Exception e) {
        }

        _httpClient = new OkHttpClient();

        _rv_AirlinesList = findViewById(R.id._rv_AirlinesList);
        _edt_SearchAirline = findViewById(R.id._edt_SearchAirline);

        model_airlineList.clear();

        // Returns at once, because the list only arrives later through the Volley callback chain.
        new getAirlineData().execute();

        _edt_SearchAirline.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (_edt_SearchAirline != null) {
                    filter(s.toString());
                }

            }
        });
    }

    //filter
    public void filter(String text) {
        // Before the data has arrived adapter_airline is still null and the list may still be
        // growing, so filtering is skipped; the parse task applies the text typed meanwhile.
        if (adapter_airline != null) {
            // Case-insensitive substring test on name, code and ICAO: typing "KL" keeps an airline
            // whose code is "KL" and also any whose name contains "kl". An empty query matches
            // every entry, so the full list comes back.
            String query = text.toLowerCase();
            _temp_AirlineList = new ArrayList<>();
            for (Model_Airline d : model_airlineList) {
                if (d.getName().toLowerCase().contains(query) || d.getCode().toLowerCase().contains(query) || d.getIcao().toLowerCase().contains(query)) {
                    _temp_AirlineList.add(d);
                }
            }
            adapter_airline.updateList(_temp_AirlineList);
        }
    }

    @Override
    public void OnClick(View view, int position) {
        String icao = "";

        // With search text present the adapter shows _temp_AirlineList, so the clicked position
        // must index that list; with an empty box it shows the full list in the same order.
        if (!_edt_SearchAirline.getText().toString().equals("")) {
            icao = _temp_AirlineList.get(position).getIcao();
        } else {
            icao = model_airlineList.get(position).getIcao();
        }

        Intent intent = new Intent(getApplicationContext(), Activity_AirlineRelatedFlight.class);
        // Activity_AirlineRelatedFlight reads this extra under the key "icao" and builds its
        // request URL from it.
        intent.putExtra("icao", icao);
        startActivity(intent);
        try {
            // Any exception from the ad navigation counter is swallowed, so opening the next
            // screen is unaffected.
            Activity_Start.google_adLoadClass.Navigation_Count_Floor(Activity_AirlineDetail.this);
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
        // The dialog exists by now because getAirlineData's onPreExecute creates it synchronously
        // when onCreate calls execute.
        _pd_Search.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Started from the Volley success listener with the raw body; parses it on a background
     * thread, then builds the adapter on the main thread.
     */
    class parseAirlineData extends AsyncTask<Void, Void, String> {

        String response;

        public parseAirlineData(String response) {
            this.response = response;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

            // The progress dialog is created by getAirlineData, which always runs before
            // this task, so it is not null here.
            if (_pd_Search.isShowing()) {
                _pd_Search.dismiss();
            }

            // The adapter is built only after parsing, which is why filter guards on the adapter.
            adapter_airline = new Adapter_Airline(Activity_AirlineDetail.this, model_airlineList, Activity_AirlineDetail.this);
            _rv_AirlinesList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            _rv_AirlinesList.setItemAnimator(new DefaultItemAnimator());
            _rv_AirlinesList.setAdapter(adapter_airline);
            filter(_edt_SearchAirline.getText().toString());
        }

        @Override
        public String doInBackground(Void... voids) {

            String text = null;

            try {
                System.out.println(response);
                JSONObject jsonObject = new JSONObject(response);
                // Expects an object whose "rows" array holds entries with "Name", "Code" and
                // "ICAO" strings. A missing key or malformed body throws JSONException, which ends
                // the loop and keeps any airlines already added.
                JSONArray jsonArray = jsonObject.getJSONArray("rows");
                Model_Airline model_airline;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);

                    model_airline = new Model_Airline();
                    model_airline.setName(obj.getString("Name"));
                    model_airline.setCode(obj.getString("Code"));
                    model_airline.setIcao(obj.getString("ICAO"));

                    model_airlineList.add(model_airline);
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            // The result is unused, because onPostExecute reads the shared list rather than this
            // value.
            return null;
        }
    }

    /**
     * Only starts the network request: doInBackground returns right after enqueuing, so the rest
     * of the work happens in the Volley listeners.
     */
    class getAirlineData extends AsyncTask<Void, Void, String> {

        final String API_URL = "https://www.flightradar24.com/mobile/airlines";

        private StringRequest mStringRequest;

        public getAirlineData() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            _pd_Search = new ProgressDialog(Activity_AirlineDetail.this);
            _pd_Search.setTitle("Loading..");
            _pd_Search.setMessage("Please Wait.....");
            _pd_Search.setCancelable(false);
            _pd_Search.show();
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

        }

        @Override
        public String doInBackground(Void... voids) {

            // Volley delivers both listeners on the main thread, so parsing is pushed into a
            // further AsyncTask rather than done in this callback.
            mStringRequest = new StringRequest(Request.Method.GET, API_URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    strResponse = response;
                    new parseAirlineData(strResponse).execute();

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the dialog closes and no adapter is ever created, so the list
                    // stays empty.
                    _pd_Search.dismiss();
                    Toast.makeText(getApplicationContext(), "Unable to load data, please try again", Toast.LENGTH_SHORT).show();
                }
            });

            ApplicationClass.getInstance().addToRequestQueue(mStringRequest);

            // onResponse sets strResponse only after the request completes, and onPostExecute
            // ignores this value.
            return strResponse;
        }
    }
}
