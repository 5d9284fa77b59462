/*
 * Serves as the splash screen. It registers a notification channel, then posts the package name to
 * a remote ad-configuration endpoint and stores the returned show type, click count and ad unit
 * IDs through Google_AdMobSaved. On any network, parse or number error it stores local defaults
 * from Google_AdMob instead. After a one-second delay it either runs the User Messaging Platform
 * consent flow (while AppPref reports a first launch) or calls continueAfterConsent directly.
 * continueAfterConsent may load a splash interstitial before openStartScreen moves on to
 * Activity_Start and finishes this activity.
 */
package flight.tracker.flightradar.free.liveflighttracker.AppInfo;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import flight.tracker.flightradar.free.liveflighttracker.AppUtils.AppPref;
import flight.tracker.flightradar.free.liveflighttracker.AppUtils.ApplicationClass;
import flight.tracker.flightradar.free.liveflighttracker.AppUtils.Constant;
import flight.tracker.flightradar.free.liveflighttracker.AppUtils.Google_AdMob;
import flight.tracker.flightradar.free.liveflighttracker.AppUtils.Google_AdMobSaved;
import flight.tracker.flightradar.free.liveflighttracker.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Launcher extends AppCompatActivity {

    SharedPreferences _preferences;
    SharedPreferences.Editor _editor;
    Context _context;
    Activity _activity;
    Google_AdMobSaved _google_adMobSaved;
    Google_AdMob _google_adMob;
    int ads_const;
    /**
     * Hold the server values between parsing and saving in onResponse. They are only filled on the
     * successful-parse path and are not read anywhere else.
     */
    String appOpenID, bannerID, interstitialID, rewardID, splashInterID;
    int isAdsShowType, ad_click;

    /**
     * Assigned in consentFormLoading and read inside the loadForm callbacks, so loadForm must only
     * run after consentFormLoading has set it.
     */
    private ConsentInformation consentInformation;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws the layout under a translucent status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.launcher_activity);
        ApplicationClass.getInstance().firebaseEvent(Activity_Launcher.this.getClass().getSimpleName());

        _context = Activity_Launcher.this;
        _activity = Activity_Launcher.this;

        _preferences = getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
        ads_const = _preferences.getInt("ads_const", 0);
        _editor = _preferences.edit();

        // Asynchronous App Set ID lookup whose result is only logged. It does not gate or delay
        // the launch flow below.
        AppSet.getClient(getApplicationContext()).getAppSetIdInfo().addOnSuccessListener(
                new OnSuccessListener<AppSetIdInfo>() {
                    @Override
                    public void onSuccess(AppSetIdInfo info) {
                        info.getScope();
                        Log.e("TAG", "onSuccess: "+info.getId() );
                    }
                });

        // Notification channels exist only from API 26. Creating a channel whose ID already exists
        // updates it rather than adding a duplicate, so repeating this on every launch is
        // harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            NotificationChannel channel = new NotificationChannel("default_notification_channel_id", "default_notification_channel_name", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // Both helpers are built before the request is queued because the response and error
        // callbacks write through _google_adMobSaved and read defaults from _google_adMob.
        _google_adMobSaved = new Google_AdMobSaved(getApplicationContext());
        _google_adMob = new Google_AdMob(getApplicationContext());

        // Starts the whole launch chain. Nothing leaves this screen until this request's success
        // or error callback calls loadAd.
        makeJsonObjectRequest();
    }

    /**
     * Sends a form-encoded POST and turns the reply into stored ad settings. Every outcome,
     * whether success, malformed JSON, a bad number or a network failure, ends in loadAd, so the
     * splash never stalls on the config fetch.
     */
    private void makeJsonObjectRequest() {
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, "http://adconfig.example/app/getAllData.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject objJson = new JSONObject(response);
                    Log.e("=====", "onResponse: " + response);
                    // org.json's getString throws JSONException for a missing key instead of
                    // returning null, so these null checks always pass. A reply without "ads" or
                    // "packagename" lands in the catch block.
                    if (objJson.getString("ads") != null && objJson.getString("packagename") != null) {
                        // A JSON null read through getString comes back as the text "null", and
                        // matches() needs the whole string to equal the pattern. {"ads":null}
                        // therefore takes the defaults branch below, while {"ads":"2"} continues
                        // parsing.
                        if (!(objJson.getString("ads").matches("null"))) {
                            Log.e("------", "onRespons3: " + response);

                            if (!(objJson.getString("ads").matches("null"))) {
                                isAdsShowType = Integer.parseInt(objJson.getString("ads"));
                            } else {
                                isAdsShowType = 1;
                            }

                            // Each field falls back on its own. For example, {"banner":null}
                            // stores the fixed banner ID in the else branch while the other fields
                            // may still use server values.
                            if (!(objJson.getString("banner").matches("null"))) {
                                bannerID = objJson.getString("banner");
                            } else {
                                bannerID = "/6499/app/banner";
                            }

                            if (!(objJson.getString("Interstitial").matches("null"))) {
                                interstitialID = objJson.getString("Interstitial");
                            } else {
                                interstitialID = "/6499/app/interstitial";
                            }

                            if (!(objJson.getString("appopen").matches("null"))) {
                                appOpenID = objJson.getString("appopen");
                            } else {
                                appOpenID = "/6499/app/app_open_new";
                            }

                            if (!(objJson.getString("splash1").matches("null"))) {
                                splashInterID = objJson.getString("splash1");
                            } else {
                                splashInterID = "/6499/app/interstitial";
                            }

                            if (!(objJson.getString("rewarded").matches("null"))) {
                                rewardID = objJson.getString("rewarded");
                            } else {
                                rewardID = "/6499/flighttracker/rewarded";
                            }

                            // For example, "ad_click":"5" stores 5. A value such as "five" throws
                            // NumberFormatException, which the catch below turns into a full reset
                            // to defaults.
                            if (!(objJson.getString("ad_click").matches("null"))) {
                                ad_click = Integer.parseInt(objJson.getString("ad_click"));
                            } else {
                                ad_click = 3;
                            }

                            // All saves run only after every field has parsed. A failure partway
                            // through, such as a missing "rewarded" key, therefore saves none of
                            // the server values, and the catch writes defaults instead.
                            _google_adMobSaved.savedIntSharedPreferences("1", isAdsShowType);
                            _google_adMobSaved.savedStringSharedPreferences("AdsAppOpenId", appOpenID);
                            _google_adMobSaved.savedStringSharedPreferences("AdsBannerID1", bannerID);
                            _google_adMobSaved.savedStringSharedPreferences("AdsInterstitialAd1", interstitialID);
                            _google_adMobSaved.savedStringSharedPreferences("SplashAdsInterstitialAd1", splashInterID);
                            _google_adMobSaved.savedStringSharedPreferences("RewardAd", rewardID);
                            _google_adMobSaved.savedIntSharedPreferences("Ad_Click", ad_click);

                            loadAd();



                        } else {
                            sharedPrefData();
                            loadAd();
                        }
                    } else {
                        sharedPrefData();
                        loadAd();
                    }

                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    sharedPrefData();
                    loadAd();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Timeouts, HTTP errors and lack of connectivity all arrive here and get the same
                // default settings as a bad reply.
                Log.e("Error=====", "==>" + error.getMessage());
                sharedPrefData();
                loadAd();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("package_name", "flight.tracker.flightradar.free.liveflighttracker");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };
        // Goes on the shared queue held by ApplicationClass. Volley delivers both listeners on the
        // main thread, which loadAd's Handler relies on.
        ApplicationClass.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Writes show type 1 and click count 3 plus every ID from Google_AdMob. This includes the
     * rectangle-banner and native keys, which the server path never writes.
     */
    public void sharedPrefData() {
        _google_adMobSaved.savedIntSharedPreferences("1", 1);
        _google_adMobSaved.savedIntSharedPreferences("Ad_Click", 3);
        _google_adMobSaved.savedStringSharedPreferences("AdsAppOpenId", _google_adMob.getAppOpenAdId());
        _google_adMobSaved.savedStringSharedPreferences("AdsBannerID1", _google_adMob.getBannerAdId1());
        _google_adMobSaved.savedStringSharedPreferences("AdsRctBannerID1", _google_adMob.getRectBannerAdId1());
        _google_adMobSaved.savedStringSharedPreferences("AdsNativeId1", _google_adMob.getNativeAdId1());
        _google_adMobSaved.savedStringSharedPreferences("AdsInterstitialAd1", _google_adMob.getInterstitialAdId1());
        _google_adMobSaved.savedStringSharedPreferences("SplashAdsInterstitialAd1", _google_adMob.getSplashInterstitialAdId1());
        _google_adMobSaved.savedStringSharedPreferences("RewardAd", _google_adMob.getRewardAdId());
    }

    /**
     * Waits 1000 ms, then takes the consent flow while AppPref still marks a first launch.
     * Otherwise it goes straight to the ad and start-screen decision.
     */
    public void loadAd() {

        // A bare Handler binds to the calling thread's Looper. That is the main thread here,
        // because only Volley callbacks call loadAd.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppPref.IsFirstTime(Activity_Launcher.this)){

                     consentFormLoading();

                }else {

                    continueAfterConsent();

                }

            }
        }, 1000);


    }

    /**
     * Shows a splash interstitial only when stored consent does not refuse every purpose. Loaded,
     * failed and skipped cases all open the start screen.
     */
    private void loadInter1Admob() {


        // The IAB TCF purpose string holds one digit per purpose. "0000000000" matches "0+" and
        // skips the ad, "1111111111" loads it, and a missing key gives "null", which does not
        // match, so the ad is requested.
        if(!PreferenceManager.getDefaultSharedPreferences(this).getString("IABTCF_PurposeConsents", "null").matches("0+")){

        AdRequest adRequest = new AdRequest.Builder().build();

        // Uses Google_AdMob's splash ID directly, not the "SplashAdsInterstitialAd1" value saved
        // from the server.
        InterstitialAd.load(Activity_Launcher.this, _google_adMob.getSplashInterstitialAdId1(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                openStartScreen();
                interstitialAd.show(Activity_Launcher.this);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                openStartScreen();
            }
        });
        }
        else
        {
            openStartScreen();
        }
    }


    /**
     * Calling finish() removes the launcher from the back stack, so Back from Activity_Start does
     * not return to the splash.
     */
    public void openStartScreen() {

        Intent i;
        i = new Intent(Activity_Launcher.this, Activity_Start.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ExitApp();
    }

    /**
     * Ends the whole process rather than just this screen. Killing the process and System.exit
     * mean no later lifecycle callbacks of other components run.
     */
    public void ExitApp() {
        moveTaskToBack(true);
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }


    /**
     * Requests a consent-status update for a user not tagged as under the age of consent. If no
     * form is available, or the update fails, it proceeds without showing one.
     */
    public void consentFormLoading() {

        Log.e("TAG", "consentFormLoading: ====");
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(Activity_Launcher.this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        Log.e("============", "onConsentInfoUpdateSuccess ===: ");
                        if (consentInformation.isConsentFormAvailable()) {
                            Log.e("============", "onConsentInfoUpdateSuccess: ");
                            loadForm();
                        }else {
                            continueAfterConsent();
                        }


                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        Log.e("=============", "onConsentInfoUpdateFailure: "+formError.getMessage() );
                        continueAfterConsent();

                    }
                });

    }

    public void loadForm() {
        UserMessagingPlatform.loadConsentForm(
                this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        // Only a REQUIRED status shows the form. Any other status continues only
                        // while the first-launch flag is still set.
                        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            consentForm.show(
                                    Activity_Launcher.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(FormError formError) {

                                            Log.e("TAG", "onConsentFormDismissed: " + consentInformation.getConsentStatus());
                                            if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {


                                                // The first-launch flag is cleared only when consent
                                                // is OBTAINED, so later launches skip the consent
                                                // flow in loadAd.
                                                AppPref.setFirstTime(Activity_Launcher.this, false);

                                                if (consentInformation.canRequestAds()) {
                                                    continueAfterConsent();

                                                }


                                            }

                                            // Reloads after every dismissal. If consent was
                                            // obtained, the next load sees a status other than
                                            // REQUIRED and a cleared flag, so nothing more
                                            // happens. If it is still REQUIRED, the form is shown
                                            // again.
                                            loadForm();

                                        }
                                    }
                            );
                        } else if (AppPref.IsFirstTime(Activity_Launcher.this)) {
                            continueAfterConsent();
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {

                        // A form that cannot be loaded does not block the launch.
                        continueAfterConsent();
                    }
                }

        );
    }


    /**
     * The two Constant checks pick the route. If isAdShow is false, or isAdShow and isAdsEnable
     * are both true, the start screen opens directly. Only isAdShow true with isAdsEnable false
     * tries the splash interstitial.
     */
    public void continueAfterConsent(){

        if (Constant.isAdShow(getApplicationContext())) {
            if (Constant.isAdsEnable(getApplicationContext())) {
                openStartScreen();
            } else {

                loadInter1Admob();


            }
        } else {
            openStartScreen();
        }

    }
}
