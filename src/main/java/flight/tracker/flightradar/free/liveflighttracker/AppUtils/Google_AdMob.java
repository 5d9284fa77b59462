package flight.tracker.flightradar.free.liveflighttracker.AppUtils;

import android.content.Context;

import flight.tracker.flightradar.free.liveflighttracker.R;

/**
 * The app's built-in ad unit ids, from the string resources. The launcher saves these when the
 * ad configuration cannot be fetched.
 */
public class Google_AdMob {

    private final Context context;

    public Google_AdMob(Context context) {
        this.context = context;
    }

    public String getAppOpenAdId() {
        return context.getString(R.string.open_app_ad_unit_id);
    }

    public String getBannerAdId1() {
        return context.getString(R.string.adaptive_banner_ad_unit_id);
    }

    /**
     * There is no rectangle banner unit of its own, so the banner unit serves.
     */
    public String getRectBannerAdId1() {
        // Same resource as getBannerAdId1(); changing that unit id changes both.
        return context.getString(R.string.adaptive_banner_ad_unit_id);
    }

    public String getNativeAdId1() {
        return context.getString(R.string.native_ad_unit_id);
    }

    public String getInterstitialAdId1() {
        return context.getString(R.string.interstitial_ad_unit_id);
    }

    /**
     * There is no splash unit of its own, so the interstitial unit serves.
     */
    public String getSplashInterstitialAdId1() {
        // Same resource as getInterstitialAdId1(), so the splash and the paced interstitials share
        // one unit.
        return context.getString(R.string.interstitial_ad_unit_id);
    }

    public String getRewardAdId() {
        return context.getString(R.string.rewardedVideo_ad_unit_id);
    }
}
