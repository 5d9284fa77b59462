package flight.tracker.flightradar.free.liveflighttracker.AppUtils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Boolean values in the app's default shared preferences.
 */
public class SpUtil {

    private static SpUtil instance;

    private SpUtil() {
    }

    /**
     * Holds no state; the instance only groups the calls.
     */
    public static synchronized SpUtil getInstance() {
        if (instance == null) {
            instance = new SpUtil();
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        // The write happens in the background, but a read right after already sees the new value.
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    // Read through the running application each time rather than kept, so the values always
    // belong to the current application instance.
    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getInstance());
    }
}
