// Stand-in for Play services' fused location client (a device service): passes on the GPS fixes of
// Android's LocationManager (the last known one first, then every update) as LocationResults on the
// given looper. Without the location permission LocationManager throws a SecurityException.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private final Context context;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) { this.context = context; }

    private LocationManager manager() { return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE); }

    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        LocationManager manager = manager();
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(List.of(location)));
        removeLocationUpdates(callback);
        listeners.put(callback, listener);
        // Asks GPS for every update, ignoring the request's intervals, which the fused client
        // honours.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, looper);
        if (last != null) {
            new Handler(looper).post(() -> {
                if (listeners.get(callback) == listener) listener.onLocationChanged(last);
            });
        }
    }

    public void removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) manager().removeUpdates(listener);
    }
}
