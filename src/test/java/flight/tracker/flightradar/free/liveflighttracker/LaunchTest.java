/*
 * Checks the launch path. The launcher eventually starts the start screen, whose button opens
 * home. On an answered network whose ad config has an empty ads value, the launcher still moves on
 * and stores 3 under Ad_Click. Back on the start screen opens the exit screen, whose No button
 * finishes it. StartApp.nextStarted waits up to 20 s for the activity that the launcher starts.
 */
package flight.tracker.flightradar.free.liveflighttracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.android.volley.NetworkResponse;

import flight.tracker.flightradar.free.liveflighttracker.AppInfo.Activity_Exit;
import flight.tracker.flightradar.free.liveflighttracker.AppInfo.Activity_Home;
import flight.tracker.flightradar.free.liveflighttracker.AppInfo.Activity_Launcher;
import flight.tracker.flightradar.free.liveflighttracker.AppInfo.Activity_Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.StartApp;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherReachesStartWhoseButtonOpensHome() throws Exception {
        Robolectric.buildActivity(Activity_Launcher.class).setup();
        // The launcher moves on asynchronously, so the test waits up to 20 000 ms for its next
        // activity.
        Intent next = StartApp.nextStarted(20_000);
        assertEquals(Activity_Start.class.getName(), next.getComponent().getClassName());

        // Launching start with the launcher's own intent keeps any extras the launcher passed.
        Activity_Start start = Robolectric.buildActivity(Activity_Start.class, next).setup().get();
        start.findViewById(R.id._iv_start).performClick();
        assertEquals(Activity_Home.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(application = AnsweredNetworkApp.class)
    public void launcherFallsBackOnNonNumericAdConfig() throws Exception {
        AnsweredNetworkApp app = (AnsweredNetworkApp) RuntimeEnvironment.getApplication();
        // Every request gets this body, whose ads value is empty and so not a number.
        app.answer = request -> new NetworkResponse("{\"ads\":\"\",\"packagename\":\"p\"}".getBytes());
        Robolectric.buildActivity(Activity_Launcher.class).setup();
        assertEquals(Activity_Start.class.getName(), StartApp.nextStarted(20_000).getComponent().getClassName());
        // 3 is the value stored when ads cannot be read. The default of 0 in getInt makes a
        // missing value fail.
        assertEquals(3, app.getSharedPreferences("pref_ads", Context.MODE_PRIVATE).getInt("Ad_Click", 0));
    }

    @Test
    public void backOnStartAsksToExitAndNoCloses() {
        Activity_Start start = Robolectric.buildActivity(Activity_Start.class).setup().get();
        // Back is invoked directly on the activity rather than through a key event.
        start.onBackPressed();
        Intent exit = shadowOf(start).getNextStartedActivity();
        assertEquals(Activity_Exit.class.getName(), exit.getComponent().getClassName());

        Activity_Exit screen = Robolectric.buildActivity(Activity_Exit.class, exit).setup().get();
        screen.findViewById(R.id._btn_ExitNo).performClick();
        // No must finish the exit screen.
        assertTrue(screen.isFinishing());
    }
}
