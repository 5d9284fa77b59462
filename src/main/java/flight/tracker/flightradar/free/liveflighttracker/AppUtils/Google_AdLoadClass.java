package flight.tracker.flightradar.free.liveflighttracker.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads the banner of each screen and, every few screen changes, an interstitial, using the ad
 * unit ids the launcher saved. Nothing is loaded while ads are off (the saved ad switch is not 1,
 * or the ad-free purchase is bought).
 */
public class Google_AdLoadClass {

    /**
     * The count belongs to this instance, so each new Google_AdLoadClass starts from zero.
     */
    private int navigationCount = 0;

    private static boolean isAdsOn(Context context) {
        return Constant.isAdShow(context) && Constant.isAdsEnable(context);
    }

    /**
     * Puts a new banner into the container in place of anything it held. The container is shown
     * when the banner fills and hidden when it does not.
     */
    public void loadBanner(Context context, final FrameLayout adContainerView) {
        if (!isAdsOn(context)) {
            return;
        }
        AdView adView = new AdView(context);
        adView.setAdUnitId(new Google_AdMobSaved(context).getStringSharedPreferences("AdsBannerID1", ""));
        adView.setAdSize(AdSize.BANNER);
        // Visibility follows the load result, so a banner that fails leaves no empty gap.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adContainerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                adContainerView.setVisibility(View.GONE);
            }
        });
        // The container is cleared first, so repeated calls never stack banners in one container.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Counts one screen change; on every Ad_Click-th change (saved by the launcher, 3 when not
     * saved) the count starts over and an interstitial is loaded and shown over the activity.
     */
    public void Navigation_Count_Floor(final Activity activity) {
        navigationCount++;
        Google_AdMobSaved google_adMobSaved = new Google_AdMobSaved(activity);
        // The count grows even while ads are off, and Ad_Click is read again on every call, so a
        // new value applies at once. With Ad_Click 3, changes 1 and 2 return here, and change 3
        // resets the count and loads an ad.
        if (navigationCount < google_adMobSaved.getIntSharedPreferences("Ad_Click", 3)) {
            return;
        }
        // The count is reset before the ads check, so the pacing runs the same way with ads off.
        navigationCount = 0;
        if (!isAdsOn(activity)) {
            return;
        }
        InterstitialAd.load(activity, google_adMobSaved.getStringSharedPreferences("AdsInterstitialAd1", ""),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The ad is shown as soon as it loads, over the activity passed in.
                        interstitialAd.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    }
                });
    }
}
