package flight.tracker.flightradar.free.liveflighttracker.Utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * Location helpers of the map screens.
 */
public class UtilOfMap {

    /**
     * {latitude, longitude} of the last known location, from GPS or else the network; null when
     * there is none or fine location is not granted.
     */
    @SuppressLint("MissingPermission")
    public double[] getCurrentLatLong(Context context) {
        // Coarse location alone is not enough: without fine location this returns null, even where
        // a network fix would be allowed.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Uses the last known fix only; no new fix is requested, so the value may be old or
        // missing.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            return null;
        }
        // Latitude first, then longitude.
        return new double[]{location.getLatitude(), location.getLongitude()};
    }
}
