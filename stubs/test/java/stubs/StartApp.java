// Start runner: launches the app under Robolectric (the host that stands in for a device), follows
// each screen it starts (tapping the start button) until the home screen shows, prints each screen and writes a PNG of it
// under target/screens/. Run it with the README's start command.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import flight.tracker.flightradar.free.liveflighttracker.AppInfo.Activity_Home;
import flight.tracker.flightradar.free.liveflighttracker.AppInfo.Activity_Launcher;
import flight.tracker.flightradar.free.liveflighttracker.AppInfo.Activity_Start;
import flight.tracker.flightradar.free.liveflighttracker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity_Launcher.class).setup().get();
        show(screen);
        while (!(screen instanceof Activity_Home)) {
            if (screen instanceof Activity_Start) {
                screen.findViewById(R.id._iv_start).performClick();
            }
            Intent next = nextStarted(20_000);
            if (next == null) {
                throw new AssertionError("no screen followed " + screen.getClass().getSimpleName());
            }
            screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            show(screen);
        }
    }

    /** Idles the main looper while background requests finish, until a screen is started. */
    public static Intent nextStarted(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    public static void show(Activity screen) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        String name = screen.getClass().getSimpleName();
        System.out.println("screen: " + name);
        View view = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
