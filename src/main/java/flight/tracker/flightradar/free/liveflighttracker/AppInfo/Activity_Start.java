package flight.tracker.flightradar.free.liveflighttracker.AppInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import flight.tracker.flightradar.free.liveflighttracker.AppUtils.ApplicationClass;
import flight.tracker.flightradar.free.liveflighttracker.AppUtils.Google_AdLoadClass;
import flight.tracker.flightradar.free.liveflighttracker.R;

/**
 * Start screen shown after the launcher; its start button opens the home menu and its back key
 * asks whether to leave the app.
 */
public class Activity_Start extends AppCompatActivity {

    /**
     * The ad loader every later screen uses. It is made here, so a screen opened without passing
     * through this one finds it null; every caller wraps its use in a try/catch and goes on
     * without an ad.
     */
    public static Google_AdLoadClass google_adLoadClass;

    ImageView _iv_start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.start_activity);

        // Logs the opening of this screen under its class name, Activity_Start.
        ApplicationClass.getInstance().firebaseEvent(getClass().getSimpleName());

        // Made anew each time this screen is created, so the interstitial count starts again from
        // zero whenever the screen is recreated.
        google_adLoadClass = new Google_AdLoadClass();

        _iv_start = findViewById(R.id._iv_start);

        _iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen stays below the home menu, so backing out of the menu returns here.
                startActivity(new Intent(Activity_Start.this, Activity_Home.class));
                // Counts this screen change toward the next interstitial. When one loads, it is
                // shown over this activity, not over the home menu.
                google_adLoadClass.Navigation_Count_Floor(Activity_Start.this);
            }
        });
    }

    /**
     * Back opens the exit confirmation instead of closing this screen; declining there returns
     * here.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(Activity_Start.this, Activity_Exit.class));
    }
}
