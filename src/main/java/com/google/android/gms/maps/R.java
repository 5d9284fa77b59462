package com.google.android.gms.maps;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int ambientEnabled = 2130903095;
        public static int backgroundColor = 2130903119;
        public static int cameraBearing = 2130903202;
        public static int cameraMaxZoomPreference = 2130903203;
        public static int cameraMinZoomPreference = 2130903204;
        public static int cameraTargetLat = 2130903205;
        public static int cameraTargetLng = 2130903206;
        public static int cameraTilt = 2130903207;
        public static int cameraZoom = 2130903208;
        public static int latLngBoundsNorthEastLatitude = 2130903683;
        public static int latLngBoundsNorthEastLongitude = 2130903684;
        public static int latLngBoundsSouthWestLatitude = 2130903685;
        public static int latLngBoundsSouthWestLongitude = 2130903686;
        public static int liteMode = 2130903782;
        public static int mapId = 2130903809;
        public static int mapType = 2130903810;
        public static int uiCompass = 2130904333;
        public static int uiMapToolbar = 2130904334;
        public static int uiRotateGestures = 2130904335;
        public static int uiScrollGestures = 2130904336;
        public static int uiScrollGesturesDuringRotateOrZoom = 2130904337;
        public static int uiTiltGestures = 2130904338;
        public static int uiZoomControls = 2130904339;
        public static int uiZoomGestures = 2130904340;
        public static int useViewLifecycle = 2130904345;
        public static int zOrderOnTop = 2130904376;

        private attr() {
        }
    }

    public static final class id {
        public static int hybrid = 2131296613;
        public static int none = 2131296736;
        public static int normal = 2131296737;
        public static int satellite = 2131296812;
        public static int terrain = 2131296892;

        private id() {
        }
    }

    public static final class styleable {
        public static int[] MapAttrs = {2130903095, 2130903119, 2130903202, 2130903203, 2130903204, 2130903205, 2130903206, 2130903207, 2130903208, 2130903683, 2130903684, 2130903685, 2130903686, 2130903782, 2130903809, 2130903810, 2130904333, 2130904334, 2130904335, 2130904336, 2130904337, 2130904338, 2130904339, 2130904340, 2130904345, 2130904376};
        public static int MapAttrs_ambientEnabled = 0;
        public static int MapAttrs_backgroundColor = 1;
        public static int MapAttrs_cameraBearing = 2;
        public static int MapAttrs_cameraMaxZoomPreference = 3;
        public static int MapAttrs_cameraMinZoomPreference = 4;
        public static int MapAttrs_cameraTargetLat = 5;
        public static int MapAttrs_cameraTargetLng = 6;
        public static int MapAttrs_cameraTilt = 7;
        public static int MapAttrs_cameraZoom = 8;
        public static int MapAttrs_latLngBoundsNorthEastLatitude = 9;
        public static int MapAttrs_latLngBoundsNorthEastLongitude = 10;
        public static int MapAttrs_latLngBoundsSouthWestLatitude = 11;
        public static int MapAttrs_latLngBoundsSouthWestLongitude = 12;
        public static int MapAttrs_liteMode = 13;
        public static int MapAttrs_mapId = 14;
        public static int MapAttrs_mapType = 15;
        public static int MapAttrs_uiCompass = 16;
        public static int MapAttrs_uiMapToolbar = 17;
        public static int MapAttrs_uiRotateGestures = 18;
        public static int MapAttrs_uiScrollGestures = 19;
        public static int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 20;
        public static int MapAttrs_uiTiltGestures = 21;
        public static int MapAttrs_uiZoomControls = 22;
        public static int MapAttrs_uiZoomGestures = 23;
        public static int MapAttrs_useViewLifecycle = 24;
        public static int MapAttrs_zOrderOnTop = 25;

        private styleable() {
        }
    }
}
