package flight.tracker.flightradar.free.liveflighttracker.AppUtils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad configuration the launcher saves (ads switch, ad unit ids, interstitial pacing), kept in
 * the preferences file pref_ads.
 */
public class Google_AdMobSaved {

    private final SharedPreferences preferences;

    public Google_AdMobSaved(Context context) {
        // The private file pref_ads is separate from the default preferences that SpUtil and
        // AppPref use.
        preferences = context.getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
    }

    public void savedIntSharedPreferences(String key, int value) {
        // apply() writes in the background; every reader of pref_ads sees the new value at once.
        preferences.edit().putInt(key, value).apply();
    }

    public void savedStringSharedPreferences(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getIntSharedPreferences(String key, int defaultValue) {
        // Throws ClassCastException when the key was saved as another type.
        return preferences.getInt(key, defaultValue);
    }

    public String getStringSharedPreferences(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
