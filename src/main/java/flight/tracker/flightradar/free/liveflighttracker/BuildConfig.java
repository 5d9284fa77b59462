package flight.tracker.flightradar.free.liveflighttracker;

public final class BuildConfig {
    public static final String APPLICATION_ID = "flight.tracker.flightradar.free.liveflighttracker";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "universal";
    public static final int VERSION_CODE = 12;
    public static final String VERSION_NAME = "1.11";
}
