package flight.tracker.flightradar.free.liveflighttracker.AppUtils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Remembers whether the app has gone through its first launch (the consent step).
 */
public class AppPref {

    /**
     * This key lives in the default shared preferences, the same file SpUtil uses, so keys there
     * must not clash.
     */
    private static final String IS_FIRST_TIME = "is_first_time";

    /**
     * True until setFirstTime(context, false) has been called.
     */
    public static boolean IsFirstTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(IS_FIRST_TIME, true);
    }

    public static void setFirstTime(Context context, boolean isFirstTime) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(IS_FIRST_TIME, isFirstTime).apply();
    }
}
