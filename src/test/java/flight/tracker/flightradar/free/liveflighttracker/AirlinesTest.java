/*
 * Exercises three screens that load over the network (the airline list, one airline's flights and
 * one flight number's dates), plus a region lookup in DBManager. Each screen is built with its
 * intent extras, and the test then waits until its RecyclerView gets an adapter. Row taps are
 * checked through the next started activity and its extras. To control timing, some tests hold
 * AsyncTask work in a list through ShadowPausedAsyncTask.overrideExecutor and run it later; one
 * test runs under AnsweredNetworkApp, where every request fails.
 */
package flight.tracker.flightradar.free.liveflighttracker;

import static flight.tracker.flightradar.free.liveflighttracker.ScreenSteps.idleUntil;
import static flight.tracker.flightradar.free.liveflighttracker.ScreenSteps.rows;
import static flight.tracker.flightradar.free.liveflighttracker.ScreenSteps.text;
import static flight.tracker.flightradar.free.liveflighttracker.ScreenSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import flight.tracker.flightradar.free.liveflighttracker.AirportAndAirlineInfo.Activity_AirlineDetail;
import flight.tracker.flightradar.free.liveflighttracker.AirportAndAirlineInfo.Activity_AirlineRelatedFlight;
import flight.tracker.flightradar.free.liveflighttracker.AirportAndAirlineInfo.Activity_FlightAirlineNumber;
import flight.tracker.flightradar.free.liveflighttracker.FlightSchedule.Activity_FlightDetails;
import flight.tracker.flightradar.free.liveflighttracker.FlightSchedule.Model_FlightDetail;
import flight.tracker.flightradar.free.liveflighttracker.database.DBManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubs.FlightData;

/** Airlines list, an airline's flights, and the flights of one number (all from the replacement). */
@RunWith(RobolectricTestRunner.class)
public class AirlinesTest {

    /**
     * Runs once for the class, before any screen is built.
     */
    @BeforeClass
    public static void server() {
        FlightData.ensureRunning();
    }

    /**
     * A null key gives a null intent, which the airline list screen is opened with; the wait ends
     * when the list's adapter is set.
     */
    static <T extends Activity> T open(Class<T> screen, String key, String value, int listId) {
        Intent intent = key == null ? null : new Intent().putExtra(key, value);
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView rv = a.findViewById(listId);
        idleUntil(() -> rv.getAdapter() != null, 20_000);
        return a;
    }

    /** Taps row i and gives the screen it starts. */
    static Intent tap(Activity a, int listId, int i, Class<?> expected) {
        ((RecyclerView) a.findViewById(listId)).getChildAt(i).performClick();
        // Taps are not launched for real under Robolectric; the shadow records the intent, and
        // this takes the most recent one.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The list keeps the order the data arrives in, and the code column is shown next to each
     * name.
     */
    @Test
    public void airlineListFiltersByCodeAndTapOpensItsFlights() {
        Activity_AirlineDetail a = open(Activity_AirlineDetail.class, null, null, R.id._rv_AirlinesList);
        assertEquals(List.of("Emirates", "Qatar Airways", "British Airways", "Lufthansa"),
                rows(a, R.id._rv_AirlinesList, R.id._tv_AirlineName));
        assertEquals(List.of("UAE", "QTR", "BAW", "DLH"), rows(a, R.id._rv_AirlinesList, R.id._tv_Code));

        ((EditText) a.findViewById(R.id._edt_SearchAirline)).setText("qr");
        // The filter is applied as the text is set, with no wait, so the rebuilt list can be read
        // at once.
        assertEquals(List.of("Qatar Airways"), rows(a, R.id._rv_AirlinesList, R.id._tv_AirlineName));
        Intent next = tap(a, R.id._rv_AirlinesList, 0, Activity_AirlineRelatedFlight.class);
        // The tapped row passes its code column as the "icao" extra.
        assertEquals("QTR", next.getStringExtra("icao"));
    }

    @Test
    public void airlineTextTypedWhileLoadingFiltersTheLoadedList() {
        List<Runnable> held = new ArrayList<>(); // the request waits until the text is typed
        // Every AsyncTask started from here on is stored in held instead of running, so the screen
        // is still loading while the text is typed.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        Activity_AirlineDetail a = Robolectric.buildActivity(Activity_AirlineDetail.class).setup().get();
        ((EditText) a.findViewById(R.id._edt_SearchAirline)).setText("qr");
        // Restores direct execution before the held work runs, so any task started by that work
        // runs inline too.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        held.forEach(Runnable::run);
        idleUntil(() -> ((RecyclerView) a.findViewById(R.id._rv_AirlinesList)).getAdapter() != null, 20_000);
        // Text typed before the data came back still filters the loaded list.
        assertEquals(List.of("Qatar Airways"), rows(a, R.id._rv_AirlinesList, R.id._tv_AirlineName));
        assertEquals("QTR", tap(a, R.id._rv_AirlinesList, 0, Activity_AirlineRelatedFlight.class).getStringExtra("icao"));
    }

    @Test
    public void airlineFilterMatchesIcaoAndNameAndClearingTapsTheFullList() {
        Activity_AirlineDetail a = open(Activity_AirlineDetail.class, null, null, R.id._rv_AirlinesList);
        EditText search = a.findViewById(R.id._edt_SearchAirline);
        // A code such as "DLH" matches although it appears in no name.
        search.setText("DLH");
        assertEquals(List.of("Lufthansa"), rows(a, R.id._rv_AirlinesList, R.id._tv_AirlineName));
        // The lowercase "airways" matches the capitalised names, so matching ignores case.
        search.setText("airways");
        assertEquals(List.of("Qatar Airways", "British Airways"), rows(a, R.id._rv_AirlinesList, R.id._tv_AirlineName));
        search.setText("");
        rows(a, R.id._rv_AirlinesList, R.id._tv_AirlineName);
        // Row 2 of the full list is British Airways, so its code BAW shows that taps index the
        // current, unfiltered list.
        assertEquals("BAW", tap(a, R.id._rv_AirlinesList, 2, Activity_AirlineRelatedFlight.class).getStringExtra("icao"));
    }

    @Test
    public void airlineFlightsShowNumbersAndCitiesAndTapOpensTheNumber() {
        Activity_AirlineRelatedFlight a = open(Activity_AirlineRelatedFlight.class, "icao", "BAW",
                R.id._rv_AirlineRelatedFlightList);
        // The title shows the "icao" extra as it was passed in.
        assertEquals("BAW", text(a, R.id._tv_title));
        int list = R.id._rv_AirlineRelatedFlightList;
        assertEquals(List.of("BA117", "BA304"), rows(a, list, R.id._tv_FlightName));
        assertEquals(List.of("London (LHR)", "London (LHR)"), rows(a, list, R.id._tv_FromFlight));
        assertEquals(List.of("New York (JFK)", "Paris (CDG)"), rows(a, list, R.id._tv_ToFlight));
        // Row 1 is BA304, and its number is handed on as "flightId".
        assertEquals("BA304", tap(a, list, 1, Activity_FlightAirlineNumber.class).getStringExtra("flightId"));
    }

    @Test
    public void numberScreenListsItsFlightsAndRowOpensDetails() {
        Activity_FlightAirlineNumber a = open(Activity_FlightAirlineNumber.class, "flightId", "BA304",
                R.id.rv_FlightStatus);
        RecyclerView rv = a.findViewById(R.id.rv_FlightStatus);
        assertEquals(3, rv.getAdapter().getItemCount()); // yesterday, today, tomorrow
        // The no-flights message stays hidden when rows exist.
        assertEquals(View.GONE, a.findViewById(R.id.tv_NoMsg).getVisibility());
        assertEquals(3, rows(a, R.id.rv_FlightStatus, R.id._tv_FlightNo).size());

        Intent next = tap(a, R.id.rv_FlightStatus, 1, Activity_FlightDetails.class);
        // The flight travels as a Serializable Model_FlightDetail; its number and cities must
        // match the row that was tapped.
        Model_FlightDetail flight = (Model_FlightDetail) next.getSerializableExtra("flightData");
        assertEquals("BA304", flight.getFlightNumber());
        assertEquals("London (LHR)", flight.getFromCity());
        assertEquals("Paris (CDG)", flight.getToCity());
        // The "flightId" extra carries the model's id, which need not equal the flight number.
        assertEquals(flight.getFlightId(), next.getStringExtra("flightId"));
    }

    @Test
    public void numberWithoutFlightsShowsTheNoFlightDialog() {
        Activity_FlightAirlineNumber a = open(Activity_FlightAirlineNumber.class, "flightId", "ZZ999",
                R.id.rv_FlightStatus);
        // An adapter is still set, with zero items, which is what lets open() finish its wait.
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rv_FlightStatus)).getAdapter().getItemCount());
        // The most recent dialog is the no-flight dialog; pressing btnYes must close it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.btnYes));
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnYes).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Order matters: the test below reaches the number screen's held request by its index, 2.
     */
    static final List<Class<? extends Activity>> LOADING_SCREENS =
            List.of(Activity_AirlineDetail.class, Activity_AirlineRelatedFlight.class, Activity_FlightAirlineNumber.class);

    /**
     * AnsweredNetworkApp replaces the usual application, and under it each screen's request fails.
     */
    @Test
    @Config(application = AnsweredNetworkApp.class)
    public void failedRequestClosesTheDialogAndSaysSo() {
        for (Class<? extends Activity> screen : LOADING_SCREENS) {
            // Clears the toasts so a message from the previous screen cannot satisfy this screen's
            // check.
            ShadowToast.reset();
            // Both extras go to every screen, and each screen reads the one it uses.
            Robolectric.buildActivity(screen, new Intent().putExtra("icao", "BAW").putExtra("flightId", "BA304")).setup();
            Dialog progress = ShadowDialog.getLatestDialog();
            idleUntil(() -> !progress.isShowing(), 20_000);
            // The screen's name is the assertion message, so a failure names the screen.
            assertEquals(screen.getSimpleName(), "Unable to load data, please try again", toast());
        }
    }

    @Test
    public void leavingWhileLoadingClosesTheDialogAndOpensNoOther() {
        List<Runnable> held = new ArrayList<>(); // the requests start only after the user has left
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        Activity gone = null;
        for (Class<? extends Activity> screen : LOADING_SCREENS) {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(screen, new Intent().putExtra("icao", "BAW").putExtra("flightId", "ZZ999")).setup();
            Dialog progress = ShadowDialog.getLatestDialog();
            // After the loop, gone is the destroyed number screen, the last entry in
            // LOADING_SCREENS.
            gone = c.pause().stop().destroy().get();
            // Destroying the screen must close its progress dialog even though the request has not
            // started.
            assertFalse(screen.getSimpleName(), progress.isShowing());
        }
        Dialog progress = ShadowDialog.getLatestDialog();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Runs the number screen's request only after its activity is destroyed.
        held.get(2).run(); // the number screen's request
        RecyclerView list = gone.findViewById(R.id.rv_FlightStatus);
        idleUntil(() -> list.getAdapter() != null, 20_000); // ZZ999 has no flights
        // ZZ999 has no flights, yet no new no-flight dialog appears, because the latest dialog is
        // still the one recorded before the request ran.
        assertSame(progress, ShadowDialog.getLatestDialog());
    }

    @Test
    public void regionOfUnknownOrMissingCodeIsEmpty() {
        DBManager db = DBManager.getInstance(RuntimeEnvironment.getApplication());
        // A known code gives its region, while an unknown or null code gives an empty string
        // rather than null or an exception.
        assertEquals("Frankfurt", db.getRegion("FRA"));
        assertEquals("", db.getRegion("XXX"));
        assertEquals("", db.getRegion(null));
    }
}
