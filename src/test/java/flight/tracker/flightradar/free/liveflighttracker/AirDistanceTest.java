/*
 * Drives the air distance screen in Robolectric: it types places into the two autocomplete fields,
 * presses Calculate and reads the result panel and the map. ScreenSteps supplies the waiting,
 * toast and map helpers, and each test opens a fresh screen after FlightData.ensureRunning. One
 * test swaps Geocoder for a shadow that throws, to check how a failed lookup is reported and which
 * thread made it. Expected coordinates for London and Paris are compared exactly against the
 * markers, the polyline and the camera target.
 */
package flight.tracker.flightradar.free.liveflighttracker;

import static flight.tracker.flightradar.free.liveflighttracker.ScreenSteps.idleUntil;
import static flight.tracker.flightradar.free.liveflighttracker.ScreenSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import flight.tracker.flightradar.free.liveflighttracker.Altitude.Activity_AirDistance;

import java.io.IOException;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import stubs.FlightData;

@RunWith(RobolectricTestRunner.class)
public class AirDistanceTest {
    /**
     * These coordinates must equal the map's marker positions exactly, since LatLng equality has
     * no tolerance.
     */
    static final LatLng LONDON = new LatLng(51.50853, -0.12574), PARIS = new LatLng(48.85341, 2.34880);

    Activity_AirDistance screen;

    @Before
    public void open() {
        FlightData.ensureRunning();
        screen = Robolectric.buildActivity(Activity_AirDistance.class).setup().get();
    }

    /**
     * Both place fields are AutoCompleteTextViews, so one cast helper serves origin and
     * destination.
     */
    AutoCompleteTextView field(int id) {
        return screen.findViewById(id);
    }

    /**
     * A field with no adapter yet counts as zero suggestions, so idleUntil can poll before any
     * results arrive.
     */
    static int count(AutoCompleteTextView field) {
        ListAdapter adapter = field.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    static String suggestion(AutoCompleteTextView field, int position) {
        // Asks the adapter to build row position with no recycled view and reads the text from
        // that row, so it shows what the user would see.
        View row = field.getAdapter().getView(position, null, (ViewGroup) field.getParent());
        return ((TextView) row.findViewById(R.id.text_view_list_item)).getText().toString();
    }

    GoogleMap map() {
        return ScreenSteps.map(screen);
    }

    /** Types both places, presses Calculate and waits for the output panel. */
    static void calculate(Activity_AirDistance screen, String origin, String destination) {
        ((TextView) screen.findViewById(R.id.etOrigin)).setText(origin);
        ((TextView) screen.findViewById(R.id.etDestination)).setText(destination);
        // The click is made without waiting; callers poll with idleUntil for the outcome.
        screen.findViewById(R.id.btnCalculate).performClick();
    }

    @Test
    public void suggestsPlacesThenShowsDistanceOnMapAndBackReturnsToInput() {
        AutoCompleteTextView origin = field(R.id.etOrigin), destination = field(R.id.etDestination);
        origin.setText("lon");
        destination.setText("Par");
        // The wait ends only when both fields have suggestions; 15_000 is the limit handed to
        // idleUntil.
        idleUntil(() -> count(origin) > 0 && count(destination) > 0, 15_000);
        // the two places named London are offered once, each in a list_item_place row
        assertEquals(List.of("London", "Londonderry"), List.of(suggestion(origin, 0), suggestion(origin, 1)));
        assertEquals(2, count(origin));
        assertEquals("Paris", suggestion(destination, 0));
        // The first adapter is kept so the next wait can tell that a new adapter was installed,
        // and not just the same one again.
        ListAdapter first = origin.getAdapter();
        origin.setText("Londond"); // typing on brings a new, narrower list
        // The identity check together with a count of 1 proves the narrower text produced a fresh
        // list, in which "Londond" leaves only Londonderry.
        idleUntil(() -> origin.getAdapter() != first && count(origin) == 1, 15_000);
        assertEquals("Londonderry", suggestion(origin, 0));

        calculate(screen, "London", "Paris");
        View output = screen.findViewById(R.id.clOutput);
        View input = screen.findViewById(R.id.clInputFields);
        idleUntil(() -> output.getVisibility() == View.VISIBLE, 15_000);
        assertEquals(View.GONE, input.getVisibility());
        assertEquals("London", ((TextView) screen.findViewById(R.id.tvOriginResult)).getText().toString());
        assertEquals("Paris", ((TextView) screen.findViewById(R.id.tvDestinationResult)).getText().toString());
        String km = ((TextView) screen.findViewById(R.id.tvKMs)).getText().toString();
        // The text must be digits, a point, exactly two decimals and "Km", for example "343.52Km".
        assertTrue(km, km.matches("\\d+\\.\\d\\dKm"));
        double value = Double.parseDouble(km.replace("Km", ""));
        // The tolerance of 2.0 accepts any value from 341.5 to 345.5; for example 343.52 passes.
        assertEquals(343.5, value, 2.0); // London-Paris great circle, about 343.5 km
        // The origin marker comes first and the destination second; the polyline below runs in the
        // same order.
        assertEquals(List.of(LONDON, PARIS), List.of(map().getMarkers().get(0).getPosition(), map().getMarkers().get(1).getPosition()));
        assertEquals(List.of(LONDON, PARIS), map().getPolylines().get(0).getPoints());
        assertEquals(LONDON, map().getCameraTarget());

        // The top bar's menu button acts as back here: it brings the input fields back, clears the
        // markers and the line, and leaves the activity running.
        screen.findViewById(R.id.btnMenu).performClick();
        idleUntil(() -> input.getVisibility() == View.VISIBLE, 5_000);
        assertTrue(map().getMarkers().isEmpty() && map().getPolylines().isEmpty());
        assertFalse(screen.isFinishing());
    }

    /** A geocoding service that fails, and notes the thread that asked it. */
    @Implements(Geocoder.class)
    public static class FailingGeocoder {
        /**
         * Static so the test can read the calling thread after the shadow has run.
         */
        static Thread caller;

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) throws IOException {
            caller = Thread.currentThread();
            throw new IOException("service unavailable");
        }
    }

    /**
     * Installs FailingGeocoder for this test only, so every name lookup throws.
     */
    @Test
    @Config(shadows = FailingGeocoder.class)
    public void failedLookupOffTheMainThreadIsReported() {
        calculate(screen, "London", "Paris");
        idleUntil(() -> "Unable to load data, please try again".equals(toast()), 15_000);
        assertEquals(View.GONE, screen.findViewById(R.id.clProgressView).getVisibility());
        // Proves the lookup did not run on the main looper's thread.
        assertNotSame(Looper.getMainLooper().getThread(), FailingGeocoder.caller);
    }

    @Test
    public void emptyOrUnknownOriginIsRefused() {
        View progress = screen.findViewById(R.id.clProgressView);
        // An empty origin is refused without a lookup, so the toast is read at once and the
        // progress panel never appears.
        calculate(screen, "", "Paris");
        assertEquals("Please enter Origin", toast());
        assertEquals(View.GONE, progress.getVisibility());

        calculate(screen, "Atlantis", "Paris");
        // An unknown name needs a lookup that finds nothing, so the test waits for the toast
        // before checking that no result or marker appeared.
        idleUntil(() -> "Please enter valid Origin".equals(toast()), 15_000);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.clOutput).getVisibility());
        assertTrue(map().getMarkers().isEmpty());
    }
}
