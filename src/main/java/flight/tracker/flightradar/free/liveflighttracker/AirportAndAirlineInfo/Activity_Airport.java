/*
 * Shows a searchable list of airports read from the bundled airports.json asset and opens the
 * detail screen for the one tapped. getAirportData raises a non-cancellable progress dialog and
 * parses the asset into model_airportList on a background thread. Back on the main thread it
 * closes the dialog, builds the adapter and applies the current search text. Each edit of the
 * search box runs filter, which rebuilds _temp_AirportList from the full list, and OnClick passes
 * the tapped airport's ICAO code to Activity_AirportDetail under "icao".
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import flight.tracker.flightradar.free.liveflighttracker.AppInfo.Activity_Start;
import flight.tracker.flightradar.free.liveflighttracker.AppUtils.ApplicationClass;
import flight.tracker.flightradar.free.liveflighttracker.R;
import flight.tracker.flightradar.free.liveflighttracker.Utils.OnItemClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Airport extends AppCompatActivity implements OnItemClickListener {
    /**
     * Every airport parsed from the asset; filled only by getAirportData and read by filter and
     * OnClick.
     */
    List<Model_Airport> model_airportList = new ArrayList<>();
    /**
     * Last filtered subset shown by the adapter; null until filter runs with the adapter present.
     */
    List<Model_Airport> _temp_AirportList;
    Adapter_Airport adapter_airport;
    RecyclerView _rv_AirportList;
    EditText _edt_AirportName;
    ProgressDialog _pg_Search;
    Toolbar _toolbar;

    Activity _activity = this;

    FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.airport_activity);
        ApplicationClass.getInstance().firebaseEvent(getClass().getSimpleName());

        _toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow1);

        adContainerView = findViewById(R.id.ad_view_container);
        try {
            Activity_Start.google_adLoadClass.loadBanner(_activity, adContainerView);
        } catch (Exception e) {
        }

        _rv_AirportList = findViewById(R.id._rv_AirportList);
        _edt_AirportName = findViewById(R.id._edt_AirportName);

        // onPreExecute runs synchronously inside execute, so _pg_Search exists before onCreate
        // returns, which onDestroy relies on.
        new getAirportData().execute();

        _edt_AirportName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // an empty query restores the full list so positions match OnClick
                filter(s.toString());
            }
        });
    }

    void filter(String text) {
        // Before loading finishes adapter_airport is null and the list may still be growing, so
        // filtering is skipped; onPostExecute applies the text typed meanwhile.
        if (adapter_airport != null) {
            // Case-insensitive substring match on country, name and state only; city, time zone
            // and ICAO are not searched. For example "tex" keeps any airport whose state is
            // "Texas", and an empty query keeps every airport.
            String query = text.toLowerCase();
            _temp_AirportList = new ArrayList<>();
            for (Model_Airport d : model_airportList) {
                if (d.getAirportCountry().toLowerCase().contains(query) || d.getAirportName().toLowerCase().contains(query) || d.getAirportState().toLowerCase().contains(query)) {
                    _temp_AirportList.add(d);
                }
            }
            adapter_airport.updateList(_temp_AirportList);
        }
    }

    @Override
    public void OnClick(View view, int position) {
        String icao = "";
        // A non-empty box means the adapter shows _temp_AirportList, so the clicked position
        // indexes that list rather than the full one.
        if (!_edt_AirportName.getText().toString().equals("")) {
            icao = _temp_AirportList.get(position).getAirportICAOCode();
        } else {
            icao = model_airportList.get(position).getAirportICAOCode();
        }
        Intent intent = new Intent(getApplicationContext(), Activity_AirportDetail.class);
        intent.putExtra("icao", icao);
        startActivity(intent);
        try {
            Activity_Start.google_adLoadClass.Navigation_Count_Floor(Activity_Airport.this);
        } catch (Exception e) {
        }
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

    /**
     * Loads and parses the airport asset off the main thread; onPostExecute then wires the adapter
     * whatever the result.
     */
    private class getAirportData extends AsyncTask<Void, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            _pg_Search = new ProgressDialog(Activity_Airport.this);
            _pg_Search.setMessage("Please wait... Loading");
            _pg_Search.setIndeterminate(false);
            _pg_Search.setCancelable(false);
            _pg_Search.show();
        }

        @Override
        public String doInBackground(Void... params) {
            String json;
            try {
                InputStream is = getAssets().open("airports.json");

                // The buffer is sized from available() and filled by a single read, so the asset
                // stream's reported size is taken as the whole file.
                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                json = new String(buffer, "UTF-8");

                // The asset must be a top-level array of objects with "name", "city", "state",
                // "country", "tz" and "icao" strings; a missing key throws JSONException, which
                // stops the loop.
                JSONArray mArr = new JSONArray(json);
                for (int i = 0; i < mArr.length(); i++) {
                    Model_Airport model_airport = new Model_Airport();
                    JSONObject object = mArr.getJSONObject(i);
                    model_airport.setAirportName(object.getString("name"));
                    model_airport.setAirportCity(object.getString("city"));
                    model_airport.setAirportState(object.getString("state"));
                    model_airport.setAirportCountry(object.getString("country"));
                    model_airport.setAirportTimeZone(object.getString("tz"));
                    model_airport.setAirportICAOCode(object.getString("icao"));

                    model_airportList.add(model_airport);
                }

            } catch (IOException | JSONException e) {
                e.printStackTrace();
                // Returning null still leads to onPostExecute, which shows whatever airports were
                // added before the error.
                return null;
            }

            return json;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            if (_pg_Search.isShowing()) {
                _pg_Search.dismiss();
            }

            // The adapter is created only here, which is why filter skips its work until loading
            // has finished.
            adapter_airport = new Adapter_Airport(Activity_Airport.this, model_airportList, Activity_Airport.this);
            _rv_AirportList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            _rv_AirportList.setItemAnimator(new DefaultItemAnimator());
            _rv_AirportList.setAdapter(adapter_airport);
            filter(_edt_AirportName.getText().toString());
        }
    }
}
