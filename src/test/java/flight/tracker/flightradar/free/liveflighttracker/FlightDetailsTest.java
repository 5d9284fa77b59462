/*
 * Checks the flight details screen as it is reached from a by-number search. tapRow searches EK1
 * for today and captures the intent that the first row starts. open() launches the details
 * activity with that intent and waits until the flight number is filled. One test asserts the
 * fields and the map from the server's record. The other replaces the flightId extra with one the
 * server does not know, and expects the screen to fall back to the row's own data.
 */
package flight.tracker.flightradar.free.liveflighttracker;

import static flight.tracker.flightradar.free.liveflighttracker.FlightScreens.*;
import static flight.tracker.flightradar.free.liveflighttracker.ScreenSteps.map;
import static flight.tracker.flightradar.free.liveflighttracker.ScreenSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import flight.tracker.flightradar.free.liveflighttracker.FlightSchedule.Activity_FindByFlightNo;
import flight.tracker.flightradar.free.liveflighttracker.FlightSchedule.Activity_FlightDetails;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlightDetailsTest {

    @BeforeClass
    public static void server() {
        // Runs once before any test in the class, so every test here depends on FlightData being
        // started first.
        stubs.FlightData.ensureRunning();
    }

    /** Searches EK1 for today and taps its row: the intent that opens the details screen. */
    private static Intent tapRow() {
        Activity_FindByFlightNo search = searchByNumber("EK1");
        RecyclerView list = search.findViewById(R.id._rv_FlightStatusList);
        // Position 0 is the only row an EK1 search lists. The row itself starts the activity, so
        // the captured intent carries whatever extras the row supplies.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Takes the intent the row started, so the test can launch it and check its target.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Activity_FlightDetails.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Activity_FlightDetails open(Intent intent) {
        Activity_FlightDetails a = Robolectric.buildActivity(Activity_FlightDetails.class, intent).setup().get();
        // The fields are filled after an asynchronous response, so the test waits on the flight
        // number before it asserts anything.
        waitFor(() -> !text(a, R.id._tv_FlightNo).isEmpty());
        return a;
    }

    @Test
    public void tappedRowOpensDetailsFilledFromTheServerWithTheRouteOnTheMap() throws Exception {
        Activity_FlightDetails a = open(tapRow());
        assertEquals("EK1", text(a, R.id._tv_FlightNo));
        assertEquals("Dubai International Airport", text(a, R.id._tv_ArrAirportName));
        assertEquals("London (LHR)", text(a, R.id._tv_DepIataCode));
        assertEquals(today("dd MMM yyyy"), text(a, R.id._tv_FromDate));
        // The server-backed time carries AM/PM, whereas the fallback test expects the bare 07:45.
        assertEquals("07:45 AM", text(a, R.id._tv_FromSchDep));
        assertEquals("3", text(a, R.id._tv_DepTerminal));
        assertEquals("B12", text(a, R.id._tv_DepGate));
        // "--" is the placeholder for a field the record leaves empty.
        assertEquals("--", text(a, R.id._tv_ArrGate));
        assertEquals("UAE", text(a, R.id._tv_Iata));
        assertEquals("Airbus A380-861", text(a, R.id._tv_AircraftName));
        assertEquals("A6-EUA", text(a, R.id._tv_RegNo));

        GoogleMap map = map(a);
        LatLng dxb = new LatLng(25.2532, 55.3657), lhr = new LatLng(51.47, -0.4543);
        // The route line runs from the arrival airport (DXB) to the departure airport (LHR), in
        // that order.
        assertEquals(List.of(dxb, lhr), map.getPolylines().get(0).getPoints());
        // One marker for each of the two airports, with the camera on the departure airport.
        assertEquals(2, map.getMarkers().size());
        assertEquals(lhr, map.getCameraTarget());
    }

    /** The screen falls back to the row's own data when the server has no flight for the id (404). */
    @Test
    public void unknownFlightIdFallsBackToTheRowsOwnData() throws Exception {
        // putExtra overwrites the existing flightId key, so only the id changes and the row's
        // other extras stay.
        Intent intent = tapRow().putExtra("flightId", "unknown");
        Activity_FlightDetails a = open(intent);
        assertEquals("EK1", text(a, R.id._tv_FlightNo));
        assertEquals("Dubai (DXB)", text(a, R.id._tv_ArrIataCode));
        assertEquals("07:45", text(a, R.id._tv_FromSchDep));
        // Without a server record the terminal has no value and shows the placeholder.
        assertEquals("--", text(a, R.id._tv_DepTerminal));
        // The aircraft block is hidden because the fallback data carries no aircraft.
        assertEquals(View.GONE, a.findViewById(R.id._rel_AircraftInfo).getVisibility());
        assertEquals(1, map(a).getPolylines().size());
    }
}
