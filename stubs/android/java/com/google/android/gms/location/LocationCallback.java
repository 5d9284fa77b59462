// Stand-in for Play services' LocationCallback: receives the fixes a FusedLocationProviderClient passes on.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {}
}
