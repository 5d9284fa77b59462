package flight.tracker.flightradar.free.liveflighttracker.AppUtils;

import android.content.Context;

/**
 * Preference keys and the two switches that decide whether ads are shown.
 */
public class Constant {

    /**
     * SpUtil key of the ad-free purchase; true once it is bought or restored.
     */
    public static final String IS_PURCHASED = "is_purchased";

    /**
     * True when the ad configuration saved by the launcher (int "1" in pref_ads) is 1. Nothing
     * saved yet counts as ads off.
     */
    public static boolean isAdShow(Context context) {
        // Reads the pref_ads file through Google_AdMobSaved, not the default preferences.
        return new Google_AdMobSaved(context).getIntSharedPreferences("1", 0) == 1;
    }

    /**
     * True while the ad-free purchase is not bought.
     */
    public static boolean isAdsEnable(Context context) {
        // Reads the default preferences through SpUtil. An unset value counts as not bought, so
        // ads are on.
        return !SpUtil.getInstance().getBoolean(IS_PURCHASED, false);
    }
}
