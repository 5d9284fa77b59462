/*
 * Shows a full-screen map with the device's altitude and coordinates. onCreate inflates the view
 * binding, logs a screen event, sets up the back button, and asks the map fragment for its map.
 * When the map is ready, fetchLocation stores it and applies a night style in dark theme. It then
 * starts location updates delivered to Altitude_LocationCallback on the main thread. That callback
 * writes into the binding and the map, so both must be set before updates begin. onDestroy stops
 * the updates.
 */
package flight.tracker.flightradar.free.liveflighttracker.Altitude;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MapStyleOptions;

import flight.tracker.flightradar.free.liveflighttracker.AppUtils.ApplicationClass;
import flight.tracker.flightradar.free.liveflighttracker.R;
import flight.tracker.flightradar.free.liveflighttracker.Utils.Miscellaneous;
import flight.tracker.flightradar.free.liveflighttracker.databinding.AltitudeActivityBinding;

public class Activity_Altitude extends AppCompatActivity {

    /**
     * The callback updates the screen only while this is true. It starts true, and nothing in this
     * class changes it.
     */
    public boolean isCurrentLocation = true;

    /**
     * Set only in fetchLocation. Altitude_LocationCallback relies on it being non-null, which
     * holds because updates start only after the map is stored.
     */
    public GoogleMap _googleMap;
    public LocationCallback _locationCallback;
    public FusedLocationProviderClient _fusedLocationClient;
    public AltitudeActivityBinding activityAltitudeBinding;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The full-screen flag is set before setContentView, so the first layout already fills the
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The binding is stored before setContentView and before the map request, so any later
        // callback can read getActivityAltitudeBinding.
        setActivityAltitudeBinding(AltitudeActivityBinding.inflate(getLayoutInflater()));
        setContentView(getActivityAltitudeBinding().getRoot());

        ApplicationClass.getInstance().firebaseEvent(this.getClass().getSimpleName());

        getActivityAltitudeBinding().topBar.tvTitle.setText("Altitude Meter");
        getActivityAltitudeBinding().topBar.btnMenu.setImageResource(R.drawable.ic_back_arrow1);

        getActivityAltitudeBinding().topBar.btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // getMapAsync calls back on the main thread. Location updates start from there, so no
        // update can arrive before a map exists.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                fetchLocation(Activity_Altitude.this,googleMap);

            }
        });

    }

    /**
     * This method is static and gets its activity as a parameter. It writes the activity's public
     * fields directly instead of this.
     */
    public static void fetchLocation(Activity_Altitude activityAltitude, GoogleMap googleMap) {


        // The map is stored before requesting updates, because each location result pans this map
        // and a delayed task later clears and marks it.
        activityAltitude._googleMap = googleMap;

        if (Miscellaneous.INSTANCE.isDarkThemeOn(activityAltitude)) {

            activityAltitude._googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            activityAltitude, R.raw.mapstyle_night));
        }
        // The callback and the client are kept in fields so that onDestroy can remove the updates.
        activityAltitude._locationCallback = new Altitude_LocationCallback(activityAltitude);

        // The request is built with defaults, then the timing is tuned for faster updates.
        LocationRequest locationRequest = LocationRequest.create();
        // The requested update rate is one every 5000 ms. The fastest setting lets updates arrive
        // as often as every 1000 ms when locations are available sooner.
        locationRequest.setFastestInterval(1000);
        locationRequest.setInterval(5000);

        activityAltitude._fusedLocationClient = LocationServices.getFusedLocationProviderClient(activityAltitude);
        // The main looper runs the callback on the UI thread, where it may change views and the
        // map. Updates keep arriving until onDestroy removes them.
        activityAltitude._fusedLocationClient.requestLocationUpdates(locationRequest,activityAltitude._locationCallback, Looper.getMainLooper());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is null if the map never became ready, because fetchLocation is the only
        // place it is set.
        if (_fusedLocationClient != null) {
            _fusedLocationClient.removeLocationUpdates(_locationCallback);
        }
    }

    @Override
    public void onBackPressed() {
        // Ends the activity directly, which also triggers onDestroy and stops the updates.
        finish();
    }

    public AltitudeActivityBinding getActivityAltitudeBinding() {
        return activityAltitudeBinding;
    }

    public boolean isCurrentLocation() {
        return isCurrentLocation;
    }

    public void setActivityAltitudeBinding(AltitudeActivityBinding activityAltitudeBinding) {
        this.activityAltitudeBinding = activityAltitudeBinding;
    }
}
