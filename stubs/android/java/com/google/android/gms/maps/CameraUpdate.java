// Stand-in for Google Maps' CameraUpdate: a camera move, as a target and/or a zoom level.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** The new centre, or null when this update keeps the centre. */
    public LatLng getTarget() { return target; }

    /** The new zoom level, or null when this update keeps the zoom. */
    public Float getZoom() { return zoom; }

    @Override public String toString() { return "CameraUpdate{target=" + target + ", zoom=" + zoom + "}"; }
}
