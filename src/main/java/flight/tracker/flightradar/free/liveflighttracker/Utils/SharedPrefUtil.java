/*
 * Keeps one boolean per permission name through SpUtil's default preferences: setNeverAskAgain
 * writes it, and getNeverAskAgain reads it back as false when it was never written.
 */
package flight.tracker.flightradar.free.liveflighttracker.Utils;

import flight.tracker.flightradar.free.liveflighttracker.AppUtils.SpUtil;

/**
 * Remembers, per permission, that the user chose "don't ask again"; kept through SpUtil.
 */
public class SharedPrefUtil {

    /**
     * Put before the permission string, so android.permission.ACCESS_FINE_LOCATION is stored under
     * never_ask_again_android.permission.ACCESS_FINE_LOCATION.
     */
    private static final String NEVER_ASK_AGAIN_PREFIX = "never_ask_again_";

    private static SharedPrefUtil instance;

    private SharedPrefUtil() {
    }

    public static synchronized SharedPrefUtil getInstance() {
        if (instance == null) {
            instance = new SharedPrefUtil();
        }
        return instance;
    }

    public void setNeverAskAgain(String permission, boolean neverAskAgain) {
        SpUtil.getInstance().putBoolean(NEVER_ASK_AGAIN_PREFIX + permission, neverAskAgain);
    }

    public boolean getNeverAskAgain(String permission) {
        return SpUtil.getInstance().getBoolean(NEVER_ASK_AGAIN_PREFIX + permission, false);
    }
}
