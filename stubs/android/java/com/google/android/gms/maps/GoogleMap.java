// Stand-in for Google Maps' GoogleMap (a renderer needing Play services): draws nothing, keeps the
// markers, polylines, style and camera moves it is given, readable back through the getters below.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private final List<CameraUpdate> cameraUpdates = new ArrayList<>();
    private MapStyleOptions mapStyle;
    private LatLng cameraTarget;
    private float cameraZoom;

    public GoogleMap() {}

    /**
     * Returns no Marker, unlike Google Maps.
     */
    public void addMarker(MarkerOptions options) { markers.add(options); }

    public Polyline addPolyline(PolylineOptions options) {
        polylines.add(options);
        return new Polyline(options);
    }

    /** Removes markers and polylines; style and camera stay. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    /**
     * Always true here; Google Maps gives false when the style fails to parse.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        return true;
    }

    public void moveCamera(CameraUpdate update) { applyCamera(update); }

    public void animateCamera(CameraUpdate update) { applyCamera(update); }

    private void applyCamera(CameraUpdate update) {
        cameraUpdates.add(update);
        if (update.getTarget() != null) cameraTarget = update.getTarget();
        if (update.getZoom() != null) cameraZoom = update.getZoom();
    }

    // Read-back for tests.
    public List<MarkerOptions> getMarkers() { return markers; }
    public List<PolylineOptions> getPolylines() { return polylines; }
    public MapStyleOptions getMapStyle() { return mapStyle; }
    public List<CameraUpdate> getCameraUpdates() { return cameraUpdates; }
    public CameraUpdate getLastCameraUpdate() { return cameraUpdates.isEmpty() ? null : cameraUpdates.get(cameraUpdates.size() - 1); }
    /** Centre after all camera moves so far, null before any move sets one. */
    public LatLng getCameraTarget() { return cameraTarget; }
    /** Zoom after all camera moves so far, 0 before any move sets one. */
    public float getCameraZoom() { return cameraZoom; }
}
