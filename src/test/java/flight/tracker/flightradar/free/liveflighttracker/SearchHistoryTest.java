/*
 * Checks the search history screen: searches by number and by route are listed in the order they
 * were made, a tapped row starts the matching search screen with its fields filled, and Clear All
 * asks before deleting, or only toasts when nothing is saved. history() builds the screen,
 * reopen() follows the intent a row click starts, and saved() counts what DBHelper_SearchFlight
 * returns.
 */
package flight.tracker.flightradar.free.liveflighttracker;

import static android.os.Looper.getMainLooper;
import static flight.tracker.flightradar.free.liveflighttracker.FlightScreens.*;
import static flight.tracker.flightradar.free.liveflighttracker.ScreenSteps.rows;
import static flight.tracker.flightradar.free.liveflighttracker.ScreenSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import flight.tracker.flightradar.free.liveflighttracker.FlightSchedule.Activity_FindByFlightNo;
import flight.tracker.flightradar.free.liveflighttracker.FlightSchedule.Activity_FindByFlightRoute;
import flight.tracker.flightradar.free.liveflighttracker.RecentFindFlightInfo.Activity_SearchHistory;
import flight.tracker.flightradar.free.liveflighttracker.RecentFindFlightInfo.DBHelper_SearchFlight;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @BeforeClass
    public static void server() {
        // Runs once, before any test of this class.
        stubs.FlightData.ensureRunning();
    }

    private static Activity_SearchHistory history() {
        Activity_SearchHistory h = Robolectric.buildActivity(Activity_SearchHistory.class).setup().get();
        // Idling runs the work posted during setup, so the list is filled before a test reads it.
        shadowOf(getMainLooper()).idle();
        return h;
    }

    /** Taps a history row and opens the screen it starts. */
    private static Activity reopen(Activity_SearchHistory h, int row) throws Exception {
        RecyclerView list = h.findViewById(R.id._rv_SearchHistoryList);
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Robolectric records the started intent instead of launching it; the activity is then
        // built from that same intent, so it sees what the row passed on.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    private static int saved() {
        // A new helper on the application context reads the stored rows, independent of any
        // screen.
        return new DBHelper_SearchFlight(RuntimeEnvironment.getApplication()).getSearchHistoryData().size();
    }

    @Test
    public void bothSearchesAreListedAndATapReopensItsScreenFilled() throws Exception {
        searchByNumber("EK1");
        searchDubaiToLondon();
        Activity_SearchHistory h = history();
        // Rows follow the order of the searches; the From column shows the flight number for a
        // number search and the origin code for a route.
        assertEquals(List.of("SearchByNo", "SearchByRoute"), rows(h, R.id._rv_SearchHistoryList, R.id._tv_Type));
        assertEquals(List.of("EK1", "DXB"), rows(h, R.id._rv_SearchHistoryList, R.id._tv_FromValue));
        assertEquals(View.GONE, h.findViewById(R.id._tv_NoSearch).getVisibility());

        Activity byNumber = reopen(h, 0);
        assertTrue(byNumber instanceof Activity_FindByFlightNo);
        assertEquals("EK1", text(byNumber, R.id._edt_FlightNo));
        assertEquals(today("yyyy-MM-dd"), text(byNumber, R.id._edt_Date));
        RecyclerView found = byNumber.findViewById(R.id._rv_FlightStatusList);
        // The adapter is set only once results arrive, so waitFor on it marks the end of the
        // search.
        byNumber.findViewById(R.id._iv_SearchFlight).performClick();
        waitFor(() -> found.getAdapter() != null);
        assertEquals(List.of("EK1"), rows(byNumber, R.id._rv_FlightStatusList, R.id._tv_FlightNo));
        // Each row click records its own intent, so reopening row 1 gets the route screen, not the
        // number screen again.
        Activity byRoute = reopen(h, 1);
        assertTrue(byRoute instanceof Activity_FindByFlightRoute);
        assertEquals("DXB", text(byRoute, R.id._edt_FlightFrom));
        assertEquals("LHR", text(byRoute, R.id._edt_FlightTo));
    }

    @Test
    public void clearAllAsksAndYesEmptiesTheList() throws Exception {
        searchByNumber("EK1");
        Activity_SearchHistory h = history();
        h.findViewById(R.id._ll_ClearAll).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Yes must close the dialog and empty the list, the stored rows and reveal the no-search
        // text.
        ask.findViewById(R.id.btnYes).performClick();
        assertFalse(ask.isShowing());
        assertEquals(0, ((RecyclerView) h.findViewById(R.id._rv_SearchHistoryList)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, h.findViewById(R.id._tv_NoSearch).getVisibility());
        assertEquals(0, saved());
    }

    @Test
    public void noKeepsTheHistoryAndAnEmptyHistoryToastsInsteadOfAsking() throws Exception {
        searchByNumber("EK1");
        Activity_SearchHistory h = history();
        h.findViewById(R.id._ll_ClearAll).performClick();
        // No leaves the one stored search in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNo).performClick();
        assertEquals(1, saved());

        // The reset drops the recorded dialog, so the null check below sees only dialogs shown
        // afterwards.
        ShadowDialog.reset();
        // The table is emptied directly, and a freshly built history screen then finds nothing to
        // clear.
        new DBHelper_SearchFlight(h).removeHistoryData();
        history().findViewById(R.id._ll_ClearAll).performClick();
        assertEquals("No Search History", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void routeReopenedFromHistorySearchesTheStoredCodesWithoutSavingAgain() throws Exception {
        searchDubaiToLondon();
        Activity route = reopen(history(), 0);
        findRoute(route);
        assertEquals(List.of("EK1", "EK5"), rows(route, R.id.rvLiveFlight, R.id._tv_FlightNo));
        // The search started from history leaves the count at 1, so it is not saved again.
        assertEquals(1, saved());
    }
}
