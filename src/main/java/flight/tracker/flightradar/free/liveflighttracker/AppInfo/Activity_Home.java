/*
 * Serves as the main menu: onCreate starts the consent update, sets up the toolbar and banner ad,
 * asks for fine location, and wires each image button to log a click and open one feature screen.
 * consentInformation is shared state: setDialogConsent assigns it, and isPrivacyOptionsRequired
 * reads it to show or hide the settings icon, both during creation and from the consent callback.
 * The settings icon opens the privacy options form, and a successful close of that form restarts
 * the app at Activity_Launcher in a fresh task. The toolbar menu leads to the search history
 * screen.
 */
package flight.tracker.flightradar.free.liveflighttracker.AppInfo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import flight.tracker.flightradar.free.liveflighttracker.AirportAndAirlineInfo.Activity_AirlineDetail;
import flight.tracker.flightradar.free.liveflighttracker.AirportAndAirlineInfo.Activity_Airport;
import flight.tracker.flightradar.free.liveflighttracker.Altitude.Activity_AirDistance;
import flight.tracker.flightradar.free.liveflighttracker.Altitude.Activity_Altitude;
import flight.tracker.flightradar.free.liveflighttracker.AppUtils.ApplicationClass;
import flight.tracker.flightradar.free.liveflighttracker.AppUtils.Constant;
import flight.tracker.flightradar.free.liveflighttracker.FlightSchedule.Activity_FindByFlightNo;
import flight.tracker.flightradar.free.liveflighttracker.FlightSchedule.Activity_FindByFlightRoute;
import flight.tracker.flightradar.free.liveflighttracker.FlightSchedule.Activity_FlightRadar;
import flight.tracker.flightradar.free.liveflighttracker.R;
import flight.tracker.flightradar.free.liveflighttracker.RecentFindFlightInfo.Activity_SearchHistory;

public class Activity_Home extends AppCompatActivity {

    Toolbar _toolbar;
    Activity _activity;
    /**
     * Feature buttons, each wired in onCreate to launch one screen with FLAG_ACTIVITY_CLEAR_TOP.
     */
    ImageView _iv_FindFlightByRoute,_iv_radar,_iv_country,_iv_AirDistance,_iv_Altitude,_iv_FindFlightByNo, _iv_Airlines,_iv_Purchase;

    /**
     * Banner host, assigned in onCreate; onResume can use it because onCreate always runs first.
     */
    FrameLayout adContainerView;

    ImageView iv_setting;
    ConsentInformation consentInformation;


    /**
     * Runs at construction, before onCreate, so _activity is already set when the ad calls and
     * listeners pass it on as the Activity.
     */
    public Activity_Home(){
        _activity= Activity_Home.this;
    }

    @Override
    protected void onResume() {
        // Requests the banner again each time the screen returns to the foreground, but only when
        // ads are enabled. On first start this follows onCreate's own load. Any exception from the
        // ad loader is swallowed, so a failed ad never stops the resume.
        super.onResume();
        if (Constant.isAdsEnable(Activity_Home.this)){
            try {
                Activity_Start.google_adLoadClass.loadBanner(_activity, adContainerView);
            } catch (Exception e) {

            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.home_activity);

        ApplicationClass.getInstance().firebaseEvent(getClass().getSimpleName());

        // Must run before the icon visibility check below, so consentInformation is already
        // assigned when isPrivacyOptionsRequired reads it; the consent update itself completes
        // later through callbacks.
        setDialogConsent();

        _toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(_toolbar);
        // getSupportActionBar returns the toolbar installed by the line above, which is why these
        // calls come after setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow1);

        adContainerView = findViewById(R.id.ad_view_container);

        // Unlike onResume, this load is not gated by Constant.isAdsEnable; exceptions are ignored
        // so the menu still appears without an ad.
        try {
            Activity_Start.google_adLoadClass.loadBanner(_activity,adContainerView);
        }catch (Exception ignored){

        }

        // Only the side effect is used here: when fine location is missing, this shows either an
        // explanation dialog or the system prompt.
        checkLocationPermission();

        _iv_FindFlightByRoute=findViewById( R.id._iv_FindFlightByRoute);
        _iv_country=findViewById( R.id._iv_country);
        _iv_radar=findViewById( R.id._iv_radar);
        _iv_AirDistance=findViewById( R.id._iv_AirDistance);
        _iv_Altitude=findViewById( R.id._iv_Altitude);
        _iv_FindFlightByNo=findViewById( R.id._iv_FindFlightByNo);
        _iv_Airlines=findViewById( R.id._iv_Airlines);
        _iv_Purchase=findViewById( R.id._iv_Purchase);
        iv_setting=findViewById(R.id.iv_setting);

        // The privacy settings icon appears only when the consent SDK reports privacy options as
        // required; read here at creation and again when the consent update finishes.
        if (isPrivacyOptionsRequired())
        {

            iv_setting.setVisibility(View.VISIBLE);
        }
        else {

            iv_setting.setVisibility(View.GONE);
        }

        // Tapping the icon opens the consent SDK's privacy options form; what happens after it
        // closes is handled in showPrivacyOptionsForm.
        iv_setting.setOnClickListener(v -> showPrivacyOptionsForm());

        // Each feature button below follows the same pattern: log a click event, then launch the
        // target with CLEAR_TOP so that, if that screen is already in the task, the screens above
        // it are closed instead of stacking a new copy, then call Navigation_Count_Floor.
        _iv_FindFlightByRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ApplicationClass.getInstance().clickLogFirebaseEvent("Click1",getClass().getSimpleName(),getClass().getSimpleName()+"_FindFlightByRouteBtnClick");

                Intent i = new Intent(Activity_Home.this, Activity_FindByFlightRoute.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                try {
                    // Any exception here is swallowed after the launch has already been requested,
                    // so navigation still happens.
                    Activity_Start.google_adLoadClass.Navigation_Count_Floor(_activity);
                } catch (Exception e) {

                }
            }
        });

        // The purchase button is the only feature button that does not call Navigation_Count_Floor
        // after launching its screen.
        _iv_Purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ApplicationClass.getInstance().clickLogFirebaseEvent("Click2",getClass().getSimpleName(),getClass().getSimpleName()+"_PurchaseBtnClick");

                Intent i = new Intent(Activity_Home.this, Activity_Purchase.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });


        _iv_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ApplicationClass.getInstance().clickLogFirebaseEvent("Click3",getClass().getSimpleName(),getClass().getSimpleName()+"_AirPortOnMapBtnClick");

                Intent i = new Intent(Activity_Home.this, Activity_Airport.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                try {
                    Activity_Start.google_adLoadClass.Navigation_Count_Floor(_activity);
                } catch (Exception e) {

                }
            }
        });

        _iv_Airlines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ApplicationClass.getInstance().clickLogFirebaseEvent("Click4",getClass().getSimpleName(),getClass().getSimpleName()+"_AirlinesBtnClick");

                Intent i = new Intent(Activity_Home.this, Activity_AirlineDetail.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                try {
                    Activity_Start.google_adLoadClass.Navigation_Count_Floor(_activity);
                } catch (Exception e) {

                }
            }
        });

        _iv_FindFlightByNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ApplicationClass.getInstance().clickLogFirebaseEvent("Click5",getClass().getSimpleName(),getClass().getSimpleName()+"_FindFlightByNoBtnClick");

                Intent i = new Intent(Activity_Home.this, Activity_FindByFlightNo.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                try {
                    Activity_Start.google_adLoadClass.Navigation_Count_Floor(_activity);
                } catch (Exception e) {

                }
            }
        });

        _iv_radar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ApplicationClass.getInstance().clickLogFirebaseEvent("Click6",getClass().getSimpleName(),getClass().getSimpleName()+"_radarBtnClick");

                Intent i = new Intent(Activity_Home.this, Activity_FlightRadar.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                try {
                    Activity_Start.google_adLoadClass.Navigation_Count_Floor(_activity);
                } catch (Exception e) {

                }
            }
        });

        _iv_AirDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplicationClass.getInstance().clickLogFirebaseEvent("Click7",getClass().getSimpleName(),getClass().getSimpleName()+"_AirDistanceBtnClick");


                Intent i = new Intent(Activity_Home.this, Activity_AirDistance.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                try {
                    Activity_Start.google_adLoadClass.Navigation_Count_Floor(_activity);
                } catch (Exception e) {

                }
            }
        });

        _iv_Altitude.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApplicationClass.getInstance().clickLogFirebaseEvent("Click8",getClass().getSimpleName(),getClass().getSimpleName()+"_AltitudeBtnClick");

                Intent i = new Intent(Activity_Home.this, Activity_Altitude.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                try {
                    Activity_Start.google_adLoadClass.Navigation_Count_Floor(_activity);
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        return true;
    }

    /**
     * Returns true when the platform is below API 23, where there are no runtime permissions, or
     * when fine location is already granted. Otherwise it returns false after either showing an
     * explanation dialog or requesting the permission directly, both with request code 4.
     */
    public boolean checkLocationPermission()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {

            //Requesting Location permission to user on Marshmallow and above
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {
                // Asking user if explanation is needed
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION))
                {
                    // This branch runs when the system says a rationale should be shown. OK then
                    // triggers the request, while cancelling the dialog closes this whole screen.
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.alert_title)
                            .setMessage(R.string.permission_required_message)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i)
                                {
                                    //Prompt the user once explanation has been shown
                                    ActivityCompat.requestPermissions(Activity_Home.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 4);
                                }
                            })
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    finish();
                                }
                            })
                            .create()
                            .show();

                }
                else
                {
                    // Location Permission has not been asked yet. Request For Location permission.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 4);
                }
                // False means the permission is not granted yet; the user's answer to any prompt
                // arrives asynchronously, after this method has returned.
                return false;
            }
            else
                {

                return true;
            }
        }
        else
            {
            return true;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home-as-up arrow set in onCreate closes this screen, and the menu_setting item opens
        // the search history and is counted like the feature buttons.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id == R.id.menu_setting) {
            Intent i = new Intent(this, Activity_SearchHistory.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            try
            {
                Activity_Start.google_adLoadClass.Navigation_Count_Floor(_activity);
            }
            catch (Exception e)
            {

            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back only finishes this screen, unlike Activity_Exit, which ends the process.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * This requires setDialogConsent to have already run, because consentInformation is null until
     * then.
     */
    public boolean isPrivacyOptionsRequired() {
        // Only REQUIRED shows the icon; every other status, including an unknown one, hides it.
        return consentInformation
                .getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }
    public void showPrivacyOptionsForm() {
        // When the form closes with an error, the message is toasted and logged and the user stays
        // here. When it closes cleanly, the app restarts at Activity_Launcher in a new, cleared
        // task, so every existing screen in the old task is discarded.
        UserMessagingPlatform.showPrivacyOptionsForm(Activity_Home.this,
                formError -> {
                    // A null formError means the form closed without error.
                    if (formError != null) {
                        Toast.makeText(Activity_Home.this, formError.getMessage(), Toast.LENGTH_SHORT)
                                .show();
                        Log.w("TAG",
                                String.format(
                                        "%s: %s", formError.getErrorCode(), formError.getMessage()));

                    }
                    else
                    {
                        Intent intent = new Intent(Activity_Home.this, Activity_Launcher.class);
                        // CLEAR_TASK takes effect only together with NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // NO_HISTORY keeps Activity_Launcher out of the back stack once the user
                        // leaves it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        finish();
                        startActivity(intent);
                    }
                });
    }
    public void setDialogConsent()
    {
        // Assigns the shared field read by isPrivacyOptionsRequired and by the callbacks below.
        consentInformation = UserMessagingPlatform.getConsentInformation(Activity_Home.this);

        // Marks the request as not being for users under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // The success callback runs once the consent status is refreshed. It updates the settings
        // icon from the new status, then shows the consent form only if the SDK reports that one
        // is required. The failure callback only logs, leaving the icon as onCreate set it.
        consentInformation.requestConsentInfoUpdate(
                Activity_Home.this,
                params,
                () -> {
                    findViewById(R.id.iv_setting).setVisibility(isPrivacyOptionsRequired() ? View.VISIBLE : View.GONE);
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(Activity_Home.this,
                            loadAndShowError ->
                            {
                                if (loadAndShowError != null) {
                                    consentInformation.canRequestAds();
                                }
                            }
                    );
                },
                requestConsentError -> {
                    // Consent gathering failed.
                    Log.w("TAG", String.format("%s: %s",
                            requestConsentError.getErrorCode(),
                            requestConsentError.getMessage()));
                });

    }
}
