// Stand-in for Play services' LocationRequest: the wanted update intervals.
package com.google.android.gms.location;

/**
 * Only holds the intervals; the location client stub never reads them.
 */
public final class LocationRequest {
    private long interval = 3600000;
    private long fastestInterval = 600000;

    public static LocationRequest create() { return new LocationRequest(); }

    public LocationRequest setInterval(long millis) { interval = millis; return this; }
    public LocationRequest setFastestInterval(long millis) { fastestInterval = millis; return this; }

    public long getInterval() { return interval; }
    public long getFastestInterval() { return fastestInterval; }
}
