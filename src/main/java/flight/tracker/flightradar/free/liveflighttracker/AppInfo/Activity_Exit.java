/*
 * Shows an exit confirmation screen. The yes button and the back key both finish every activity in
 * this task's affinity and then end the process. The no button closes only this screen and returns
 * to whatever opened it.
 */
package flight.tracker.flightradar.free.liveflighttracker.AppInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import flight.tracker.flightradar.free.liveflighttracker.AppUtils.ApplicationClass;
import flight.tracker.flightradar.free.liveflighttracker.R;

public class Activity_Exit extends AppCompatActivity {

    Button _btn_ExitNo,_btn_ExitYes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.exit_activity);

        ApplicationClass.getInstance().firebaseEvent(getClass().getSimpleName());

        _btn_ExitNo = findViewById(R.id._btn_ExitNo);
        _btn_ExitYes = findViewById(R.id._btn_ExitYes);

        _btn_ExitYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // System.exit after finishAffinity ends the whole process, so anything else
                // running in it stops as well, not just the visible screens.
                finishAffinity();
                finish();
                System.exit(0);
            }
        });

        _btn_ExitNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        finishAffinity();
        finish();
        System.exit(0);
    }
}
