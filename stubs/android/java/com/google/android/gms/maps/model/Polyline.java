// Stand-in for Google Maps' Polyline: a line on the map, backed by the options it was added with.
package com.google.android.gms.maps.model;

public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) { this.options = options; }

    public void setGeodesic(boolean geodesic) { options.geodesic(geodesic); }

    public PolylineOptions getOptions() { return options; }
}
