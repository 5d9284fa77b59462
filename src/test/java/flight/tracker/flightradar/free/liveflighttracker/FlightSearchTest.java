/*
 * Covers both flight searches, by number and by route, driven through FlightScreens against the
 * data that FlightData is started to serve. The tests check the listed rows and the saved history,
 * plus empty or unknown input and swapping the airports. They also cover failed requests, leaving
 * mid-search, codes taken only from picked suggestions, a German default locale and the day used
 * for filtering. Several tests assert on the latest dialog or toast rather than on views. One test
 * runs on AnsweredNetworkApp, so that it can fail or forward each Volley request by its URL.
 */
package flight.tracker.flightradar.free.liveflighttracker;

import static flight.tracker.flightradar.free.liveflighttracker.FlightScreens.*;
import static flight.tracker.flightradar.free.liveflighttracker.ScreenSteps.rows;
import static flight.tracker.flightradar.free.liveflighttracker.ScreenSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Network;
import com.android.volley.NoConnectionError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;

import flight.tracker.flightradar.free.liveflighttracker.FlightSchedule.Activity_FindByFlightNo;
import flight.tracker.flightradar.free.liveflighttracker.FlightSchedule.Activity_FindByFlightRoute;
import flight.tracker.flightradar.free.liveflighttracker.FlightSchedule.Activity_FlightDetails;
import flight.tracker.flightradar.free.liveflighttracker.RecentFindFlightInfo.DBHelper_SearchFlight;
import flight.tracker.flightradar.free.liveflighttracker.RecentFindFlightInfo.Model_SearchHistory;

import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlightSearchTest {

    @BeforeClass
    public static void server() {
        // Runs once before any test in the class, so every test here depends on FlightData being
        // started first.
        stubs.FlightData.ensureRunning();
    }

    @Test
    public void byNumberListsThatFlightOnThePickedDayAndSavesTheSearch() throws Exception {
        Activity_FindByFlightNo a = searchByNumber("EK1");
        // The field holds yyyy-MM-dd, while the rows below show dd MMM yyyy.
        assertEquals(today("yyyy-MM-dd"), text(a, R.id._edt_Date));
        RecyclerView list = a.findViewById(R.id._rv_FlightStatusList);
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth()); // the row spans the list
        assertEquals(List.of("EK1"), rows(a, R.id._rv_FlightStatusList, R.id._tv_FlightNo));
        assertEquals(List.of(today("dd MMM yyyy")), rows(a, R.id._rv_FlightStatusList, R.id._tv_Date));
        assertEquals(List.of("(DXB)"), rows(a, R.id._rv_FlightStatusList, R.id._tv_FromCityCode));

        // A fresh helper on the same context reads what the search stored; one entry means the
        // search was saved exactly once.
        List<Model_SearchHistory> saved = new DBHelper_SearchFlight(a).getSearchHistoryData();
        assertEquals(1, saved.size());
        assertEquals("SearchByNo", saved.get(0).getType());
        // A by-number search is saved as the number and the date joined by ##.
        assertEquals("EK1##" + today("yyyy-MM-dd"), saved.get(0).getValue());
    }

    @Test
    public void byNumberWithEmptyFieldToastsAndUnknownNumberShowsNoFlightDialog() throws Exception {
        Activity_FindByFlightNo a = Robolectric.buildActivity(Activity_FindByFlightNo.class).setup().get();
        // With both fields empty the search is refused with a toast.
        a.findViewById(R.id._iv_SearchFlight).performClick();
        assertEquals("Please fill required all fields", ShadowToast.getTextOfLatestToast());

        // An unknown number lists nothing, so the latest dialog must be the no-flight dialog, and
        // its yes button closes it.
        searchByNumber("ZZ999");
        Dialog noFlight = ShadowDialog.getLatestDialog();
        assertTrue(noFlight.isShowing());
        noFlight.findViewById(R.id.btnYes).performClick();
        assertFalse(noFlight.isShowing());
    }

    @Test
    public void airportFieldsSuggestAfterTwoLettersAndRouteListsTodaysFlights() throws Exception {
        Activity_FindByFlightRoute a = routeScreen();
        AutoCompleteTextView from = a.findViewById(R.id._edt_FlightFrom);
        from.setText("D");
        // One letter is below the filter threshold, which is why pick always types two.
        assertFalse(from.enoughToFilter());
        pick(a, R.id._edt_FlightFrom, "Du");
        // A picked suggestion leaves the field showing the name and the code.
        assertEquals("Dubai - DXB", from.getText().toString());
        pick(a, R.id._edt_FlightTo, "Lo");

        findRoute(a);
        // Dubai to London lists two flights, in this order.
        assertEquals(List.of("EK1", "EK5"), rows(a, R.id.rvLiveFlight, R.id._tv_FlightNo));
        assertEquals(List.of(today("dd MMM yyyy"), today("dd MMM yyyy")), rows(a, R.id.rvLiveFlight, R.id._tv_Date));
    }

    @Test
    public void swapExchangesTheFieldsAndTheCodesSearched() throws Exception {
        Activity_FindByFlightRoute a = routeScreen();
        pick(a, R.id._edt_FlightFrom, "Du");
        pick(a, R.id._edt_FlightTo, "Lo");
        // After the swap the search returns EK2 instead of EK1 and EK5, which shows that the
        // searched codes were swapped as well as the text.
        a.findViewById(R.id._ll_Swap).performClick();
        assertEquals("London - LHR", text(a, R.id._edt_FlightFrom));
        assertEquals("Dubai - DXB", text(a, R.id._edt_FlightTo));

        findRoute(a);
        assertEquals(List.of("EK2"), rows(a, R.id.rvLiveFlight, R.id._tv_FlightNo));
    }

    @Test
    public void routeWithoutFlightsShowsTheNoFlightDialogAndIsStillSaved() throws Exception {
        Activity_FindByFlightRoute a = routeScreen();
        pick(a, R.id._edt_FlightFrom, "Du");
        // Dubai to this destination lists no flights, yet the route is still saved as the first
        // history entry.
        pick(a, R.id._edt_FlightTo, "Si");
        findRoute(a);
        Dialog noFlight = ShadowDialog.getLatestDialog();
        assertTrue(noFlight.isShowing());
        noFlight.findViewById(R.id.btnYes).performClick();
        assertFalse(noFlight.isShowing());
        assertEquals("DXB##SIN", new DBHelper_SearchFlight(a).getSearchHistoryData().get(0).getValue());
    }

    @Test
    public void aNewSearchKeepsTheShownRowsUntilItEndsAndLeavingMidSearchLeavesNoDialog() throws Exception {
        // The value extra pre-fills the number and date, so no date picker is needed.
        ActivityController<Activity_FindByFlightNo> screen = Robolectric.buildActivity(Activity_FindByFlightNo.class,
                new Intent().putExtra("value", "EK1##" + today("yyyy-MM-dd"))).setup();
        Activity_FindByFlightNo a = screen.get();
        RecyclerView list = a.findViewById(R.id._rv_FlightStatusList);
        a.findViewById(R.id._iv_SearchFlight).performClick();
        waitFor(() -> list.getAdapter() != null);
        assertEquals(List.of("EK1"), rows(a, R.id._rv_FlightStatusList, R.id._tv_FlightNo));
        // Starts a second search and keeps its progress dialog.
        a.findViewById(R.id._iv_SearchFlight).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The row from the first search is still shown while the second search runs, and tapping
        // it opens the details screen.
        list.getChildAt(0).performClick();
        assertEquals(Activity_FlightDetails.class.getName(), ScreenSteps.nextStarted());
        // Destroying the screen mid-search must dismiss that progress dialog.
        screen.destroy();
        assertFalse(progress.isShowing());
    }

    @Test
    @Config(application = AnsweredNetworkApp.class)
    public void failedSearchesCloseTheirDialogAndSaySoAndAFailedRouteFlightIsSkipped() throws Exception {
        Activity_FindByFlightNo byNumber = Robolectric.buildActivity(Activity_FindByFlightNo.class,
                new Intent().putExtra("value", "EK1##" + today("yyyy-MM-dd"))).setup().get();
        // By default AnsweredNetworkApp fails every request, so this search must close its dialog
        // and show the failure toast.
        byNumber.findViewById(R.id._iv_SearchFlight).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertEquals("Unable to load data, please try again", ShadowToast.getTextOfLatestToast());

        Activity_FindByFlightRoute route = searchDubaiToLondon();
        assertEquals("Unable to load data, please try again", ShadowToast.getTextOfLatestToast());
        // From here, requests for EK1 fail and all others go to the real HTTP stack. The trailing
        // & keeps the match from also catching a number such as EK10.
        Network server = new BasicNetwork(new HurlStack());
        ((AnsweredNetworkApp) RuntimeEnvironment.getApplication()).answer = request -> {
            if (request.getUrl().contains("query=EK1&")) throw new NoConnectionError();
            return server.performRequest(request);
        };
        findRoute(route);
        // The route lists only EK5, which shows that a failed flight is skipped instead of failing
        // the whole route.
        assertEquals(List.of("EK5"), rows(route, R.id.rvLiveFlight, R.id._tv_FlightNo));
    }

    @Test
    public void routeCodesComeOnlyFromAPickedSuggestionWhoseNameMayHaveHyphens() throws Exception {
        Activity_FindByFlightRoute a = routeScreen();
        AutoCompleteTextView from = a.findViewById(R.id._edt_FlightFrom);
        // Typed text without a picked suggestion supplies no code, so the search is refused.
        from.setText("Dubai");
        pick(a, R.id._edt_FlightTo, "Lo");
        a.findViewById(R.id._iv_FindFlight).performClick();
        assertEquals("Please select airports from the list", ShadowToast.getTextOfLatestToast());

        ListView suggestions = new ListView(a);
        suggestions.setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1,
                List.of("Winston-Salem - Smith Reynolds - United States - INT")));
        // Calling the listener directly simulates picking position 0 without a real drop-down.
        from.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        // Only the first and last " - " parts are kept, so the hyphen inside Winston-Salem is not
        // taken as a separator.
        assertEquals("Winston-Salem - INT", from.getText().toString());

        // a route saved without a destination reopens with that field empty
        Activity_FindByFlightRoute reopened = Robolectric.buildActivity(Activity_FindByFlightRoute.class,
                new Intent().putExtra("value", "DXB##")).setup().get();
        // A saved value of DXB## has an empty destination, so the To field reopens empty.
        assertEquals("", text(reopened, R.id._edt_FlightTo));
    }

    @Test
    public void searchesFindTodaysFlightsOnADeviceInAnotherLanguage() throws Exception {
        Locale device = Locale.getDefault();
        // German formatting must not change the dates sent or matched, so both searches still find
        // today's flights.
        Locale.setDefault(Locale.GERMANY);
        try {
            Activity_FindByFlightNo a = searchByNumber("EK1");
            assertEquals(List.of("EK1"), rows(a, R.id._rv_FlightStatusList, R.id._tv_FlightNo));
            Activity_FindByFlightRoute route = searchDubaiToLondon();
            assertEquals(List.of("EK1", "EK5"), rows(route, R.id.rvLiveFlight, R.id._tv_FlightNo));
        } finally {
            // The device locale is restored even on failure, so later tests run in the original
            // locale.
            Locale.setDefault(device);
        }
    }

    @Test
    public void theDayFilteredOnIsTheDepartureDayAtTheOriginAndNoDepartureHasNoDay() {
        Activity_FindByFlightNo a = Robolectric.buildActivity(Activity_FindByFlightNo.class).setup().get();
        long lateEveningUtc = 1709332200L; // 2024-03-01 22:30 UTC
        // 22:30 UTC is 02:30 the next day in Dubai (UTC+4) but 17:30 the same day in New York
        // (UTC-5), so the day depends on the origin's zone.
        assertEquals("2024-03-02", a.convertDate(a.returnTime(lateEveningUtc, "Asia/Dubai")));
        assertEquals("2024-03-01", a.convertDate(a.returnTime(lateEveningUtc, "America/New_York")));
        // A departure of N/A yields an empty day rather than a parse failure.
        assertEquals("", a.convertDate("N/A"));
    }
}
