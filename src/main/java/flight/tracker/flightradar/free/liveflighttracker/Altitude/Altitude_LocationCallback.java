/*
 * Receives location updates for Activity_Altitude and shows them. Each result writes the altitude
 * and coordinates into the activity's text views and pans the map to the new position. Two seconds
 * later, a task clears the map, zooms in, and drops a single marker there. It reads the binding,
 * map and flag of the activity it was built with, and runs on the main thread because the activity
 * requests updates on the main looper.
 */
package flight.tracker.flightradar.free.liveflighttracker.Altitude;

import android.location.Location;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import flight.tracker.flightradar.free.liveflighttracker.Utils.Miscellaneous;

public final class Altitude_LocationCallback extends LocationCallback {

    /**
     * The callback keeps this activity for its whole life. Every view and map change goes through
     * it.
     */
    final Activity_Altitude activityAltitude;

    public Altitude_LocationCallback(Activity_Altitude activityAltitude) {
        this.activityAltitude = activityAltitude;
    }


    @Override
    public void onLocationResult(LocationResult result) {
        super.onLocationResult(result);
        Log.d(Miscellaneous.logKey, result.toString());

        // getLastLocation can be null, so every later use below checks it.
        Location lastLocation = result.getLastLocation();

        // If the flag is false, the result is only logged and the screen is not touched.
        if (activityAltitude.isCurrentLocation()) {

            activityAltitude.getActivityAltitudeBinding().tvAltitude.setText(String.valueOf(lastLocation != null ? lastLocation.getAltitude() : null));
            activityAltitude.getActivityAltitudeBinding().tvLatLngAltitude.setText("Latitude:" + (lastLocation != null ? lastLocation.getLatitude() : null) + ", Longitude: " + (lastLocation != null ? lastLocation.getLongitude() : null));

            LatLng latLng = null;
            if (lastLocation != null) {
                 latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            }

            // This pan keeps the current zoom. The zoom to 11 happens later, in
            // onRunningLocationResult.
            if (latLng != null) {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
                if (cameraUpdate != null) {
                    activityAltitude._googleMap.animateCamera(cameraUpdate);
                }
            }

            // The Handler uses the current thread's looper. That is the main looper here, so the
            // delayed task can touch views.
            Handler handler = new Handler();

            // Each result schedules a marker refresh 2 seconds later. With 1 to 5 second updates,
            // refreshes can overlap; one that comes after the activity has finished is skipped.
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (activityAltitude.isFinishing() || activityAltitude.isDestroyed()) {
                        return;
                    }
                    onRunningLocationResult(activityAltitude,lastLocation);
                }
            }, 2000);

        }
    }

    /**
     * Hides the progress view, then clears the map so only one marker remains. It zooms to level
     * 11 and adds a marker at the location if there is one. For example, a result at 0 s pans at
     * once; at 2 s the map is cleared, zoomed and marked at that same point.
     */
    public static final void onRunningLocationResult(Activity_Altitude activityAltitude, Location lastKnownLocation) {
        activityAltitude.getActivityAltitudeBinding().clProgressView.setVisibility(View.GONE);

        // clear removes every marker and shape on the map, not only the one added earlier. This
        // keeps one marker, at the latest refreshed location.
        activityAltitude._googleMap.clear();
        activityAltitude._googleMap.animateCamera(CameraUpdateFactory.zoomTo(11.0f));

        if (lastKnownLocation != null) {
            MarkerOptions marker = new MarkerOptions()
                    .position(new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()))
                    .title("Marker in Sydney");

            activityAltitude._googleMap.addMarker(marker);
        }
    }
}
