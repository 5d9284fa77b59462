/*
 * Covers the airport list, filled from a bundled file and filtered as the user types, and the
 * airport detail screen, which loads one airport by its "icao" extra and marks it on the map.
 * Helpers open a screen and wait for the list adapter or the first marker, and a tap is checked
 * through the next started activity and its "icao" extra. As in the airline tests, the AsyncTask
 * executor is overridden to hold or drop loading work, so tests can type, or leave the screen,
 * before data arrives.
 */
package flight.tracker.flightradar.free.liveflighttracker;

import static flight.tracker.flightradar.free.liveflighttracker.ScreenSteps.idleUntil;
import static flight.tracker.flightradar.free.liveflighttracker.ScreenSteps.map;
import static flight.tracker.flightradar.free.liveflighttracker.ScreenSteps.rows;
import static flight.tracker.flightradar.free.liveflighttracker.ScreenSteps.text;
import static flight.tracker.flightradar.free.liveflighttracker.ScreenSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;

import flight.tracker.flightradar.free.liveflighttracker.AirportAndAirlineInfo.Activity_Airport;
import flight.tracker.flightradar.free.liveflighttracker.AirportAndAirlineInfo.Activity_AirportDetail;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.FlightData;

/** Airports list (from assets/airports.json) and an airport's details (from the replacement's /airport). */
@RunWith(RobolectricTestRunner.class)
public class AirportsTest {

    @BeforeClass
    public static void server() {
        FlightData.ensureRunning();
    }

    /**
     * The returned screen has its list adapter set, so rows can be read at once.
     */
    static Activity_Airport airports() {
        Activity_Airport a = Robolectric.buildActivity(Activity_Airport.class).setup().get();
        RecyclerView rv = a.findViewById(R.id._rv_AirportList);
        idleUntil(() -> rv.getAdapter() != null, 20_000);
        return a;
    }

    /**
     * Checks that the tap opens the detail screen and returns the "icao" extra it was given.
     */
    static String tapFirstRow(Activity a, int listId) {
        ((RecyclerView) a.findViewById(listId)).getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_AirportDetail.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("icao");
    }

    @Test
    public void listLoadsTypingAStateFiltersAndTapOpensDetailWithIcao() {
        Activity_Airport a = airports();
        List<String> all = rows(a, R.id._rv_AirportList, R.id._tv_AirportName);
        // Eight airports load, with Dubai first, which fixes the order the later tap test relies
        // on.
        assertEquals(8, all.size());
        assertEquals("Dubai International Airport", all.get(0));

        ((EditText) a.findViewById(R.id._edt_AirportName)).setText("HESSE");
        // The state text leaves only the Frankfurt airport, and that row's country column reads
        // Germany.
        assertEquals(List.of("Frankfurt am Main Airport"), rows(a, R.id._rv_AirportList, R.id._tv_AirportName));
        assertEquals(List.of("Germany"), rows(a, R.id._rv_AirportList, R.id._tv_AirportCountry));
        assertEquals("EDDF", tapFirstRow(a, R.id._rv_AirportList));
    }

    @Test
    public void filterMatchesCountryAndNameButNotCity() {
        Activity_Airport a = airports();
        EditText search = a.findViewById(R.id._edt_AirportName);
        // "united" matches the three countries named United, in list order.
        search.setText("united");
        assertEquals(List.of("United Arab Emirates", "United Kingdom", "United States"),
                rows(a, R.id._rv_AirportList, R.id._tv_AirportCountry));
        search.setText("changi");
        assertEquals(List.of("Singapore Changi Airport"), rows(a, R.id._rv_AirportList, R.id._tv_AirportName));
        search.setText("mumbai"); // a city only: not searched
        assertEquals(List.of(), rows(a, R.id._rv_AirportList, R.id._tv_AirportName));
    }

    @Test
    public void clearedSearchShowsFullListAndTapIndexesIt() {
        Activity_Airport a = airports();
        EditText search = a.findViewById(R.id._edt_AirportName);
        // The text is cleared straight after filtering, to check that an empty query brings back
        // every row.
        search.setText("france");
        search.setText("");
        assertEquals(8, rows(a, R.id._rv_AirportList, R.id._tv_AirportName).size());
        // The first row of the restored list is Dubai, whose code is OMDB.
        assertEquals("OMDB", tapFirstRow(a, R.id._rv_AirportList));
    }

    @Test
    public void textTypedWhileLoadingFiltersTheLoadedList() {
        List<Runnable> held = new ArrayList<>(); // the loading task waits until the text is typed
        // Holds the loading task until after the text is typed; unlike the airline test, the
        // executor is not restored before the held work runs.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        Activity_Airport a = Robolectric.buildActivity(Activity_Airport.class).setup().get();
        ((EditText) a.findViewById(R.id._edt_AirportName)).setText("HESSE");
        held.forEach(Runnable::run);
        idleUntil(() -> ((RecyclerView) a.findViewById(R.id._rv_AirportList)).getAdapter() != null, 20_000);
        // The filter typed during loading applies once the list arrives.
        assertEquals(List.of("Frankfurt am Main Airport"), rows(a, R.id._rv_AirportList, R.id._tv_AirportName));
        assertEquals("EDDF", tapFirstRow(a, R.id._rv_AirportList));
    }

    @Test
    public void leavingWhileLoadingClosesTheProgressDialog() {
        // The executor throws every task away, so the screens stay in their loading state for the
        // whole test.
        ShadowPausedAsyncTask.overrideExecutor(task -> {}); // still loading when the user leaves
        for (Class<? extends Activity> screen : List.of(Activity_Airport.class, Activity_AirportDetail.class)) {
            // The same intent serves both screens; the "icao" extra is what the detail screen
            // needs.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(screen, new Intent().putExtra("icao", "EGLL")).setup();
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            // Takes the screen through pause, stop and destroy, as when the user leaves it.
            c.pause().stop().destroy();
            assertFalse(screen.getSimpleName(), progress.isShowing());
        }
    }

    static Activity_AirportDetail detail(String icao) {
        Activity_AirportDetail a = Robolectric.buildActivity(Activity_AirportDetail.class,
                new Intent().putExtra("icao", icao)).setup().get();
        // The detail counts as loaded once the map holds a marker.
        idleUntil(() -> !map(a).getMarkers().isEmpty(), 20_000);
        return a;
    }

    @Test
    public void detailFillsEveryFieldAndMarksTheMap() {
        Activity_AirportDetail a = detail("EGLL");
        assertEquals("London Heathrow Airport", text(a, R.id._tv_AirportName));
        assertEquals("London, England, GB", text(a, R.id._tv_AirportLocation));
        assertEquals("United Kingdom (GB)", text(a, R.id._tv_AirportCountry));
        assertEquals("England", text(a, R.id._tv_AirportState));
        assertEquals("London", text(a, R.id._tv_AirportCity));
        assertEquals("TW6 1EW", text(a, R.id._tv_AirportPostal));
        assertEquals("+44 844 335 1801", text(a, R.id._tv_AirportPhone));
        assertEquals("https://www.heathrow.com", text(a, R.id._tv_Website));
        assertEquals("Nelson Road", text(a, R.id._tv_StreetName));
        // A missing street number is shown as an empty string.
        assertEquals("", text(a, R.id._tv_StreetNumber));

        GoogleMap map = map(a);
        MarkerOptions marker = map.getMarkers().get(0);
        assertEquals(1, map.getMarkers().size());
        assertEquals("London Heathrow Airport", marker.getTitle());
        // The marker's coordinates are checked to within 1e-6 degrees.
        assertEquals(51.47, marker.getPosition().latitude, 1e-6);
        assertEquals(-0.4543, marker.getPosition().longitude, 1e-6);
        // The marker gets a custom icon, and its bitmap must have a width above zero.
        assertNotNull(marker.getIcon().getBitmap());
        assertTrue(marker.getIcon().getBitmap().getWidth() > 0);
        // The camera centres on the marker, and the zoom must be exactly 7.
        assertEquals(marker.getPosition().latitude, map.getCameraTarget().latitude, 1e-9);
        assertEquals(7f, map.getCameraZoom(), 0f);
    }

    @Test
    public void unknownIcaoSaysLoadingFailedAndPlacesNoMarker() {
        Activity_AirportDetail a = Robolectric.buildActivity(Activity_AirportDetail.class,
                new Intent().putExtra("icao", "ZZZZ")).setup().get();
        // An unknown code such as ZZZZ ends in the failure toast.
        idleUntil(() -> "Unable to load data, please try again".equals(toast()), 20_000);
        assertTrue(map(a).getMarkers().isEmpty());
        // No field keeps any text after the failed load.
        for (int id : new int[]{R.id._tv_AirportName, R.id._tv_AirportLocation, R.id._tv_AirportState,
                R.id._tv_AirportCity, R.id._tv_AirportPostal, R.id._tv_AirportPhone, R.id._tv_Website,
                R.id._tv_StreetName, R.id._tv_StreetNumber})
            assertEquals("", text(a, id));
        // The screen stays open after the failure instead of closing itself.
        assertFalse(a.isFinishing());
    }
}
