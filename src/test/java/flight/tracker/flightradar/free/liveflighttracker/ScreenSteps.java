package flight.tracker.flightradar.free.liveflighttracker;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test support: runs the main looper while network and delayed work finish. */
final class ScreenSteps {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private ScreenSteps() {}

    /** Idles the main looper in 100 ms steps until done holds; fails after timeoutMs of wall time. */
    static void idleUntil(BooleanSupplier done, long timeoutMs) {
        // The deadline uses wall time, not looper time, because the lookups finish on other
        // threads. A condition that already holds returns without idling.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within " + timeoutMs + " ms");
            // Each step moves the paused main looper on by 100 ms. The 20 ms sleep gives
            // background threads real time to post their results.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Only advances looper time; work still running on other threads is not waited for.
     */
    static void idleFor(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lays the list out and gives the text of the given view in each row it shows. */
    static List<String> rows(Activity a, int listId, int textId) {
        RecyclerView rv = a.findViewById(listId);
        // Measured at an exact 1080x4000 px so rows get laid out. Only the rows that fit are
        // returned, not every adapter item.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++)
            out.add(((TextView) rv.getChildAt(i).findViewById(textId)).getText().toString());
        return out;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The map stand-in's GoogleMap of the screen's map fragment. */
    static GoogleMap map(FragmentActivity a) {
        return ((SupportMapFragment) a.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    static String toast() {
        // The latest toast of the whole test, possibly one from an earlier step, or null if none
        // was shown.
        return ShadowToast.getTextOfLatestToast();
    }

    static String nextStarted() {
        // Takes the intent off the queue, so a second call sees the next one. Gives null when
        // nothing was started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
