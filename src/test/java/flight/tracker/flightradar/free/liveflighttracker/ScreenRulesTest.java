/*
 * Checks edge rules of several screens under Robolectric: what the suggestion parser returns for
 * non-XML and for a single result, the miles setting of the distance screen, its offline path, and
 * a purchase tap before billing is ready. The screen tests build an activity, drive it through
 * AirDistanceTest.calculate, and read back its views and the latest toast.
 */
package flight.tracker.flightradar.free.liveflighttracker;

import static flight.tracker.flightradar.free.liveflighttracker.ScreenSteps.idleUntil;
import static flight.tracker.flightradar.free.liveflighttracker.ScreenSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import flight.tracker.flightradar.free.liveflighttracker.AppInfo.Activity_Purchase;
import flight.tracker.flightradar.free.liveflighttracker.Altitude.Activity_AirDistance;
import flight.tracker.flightradar.free.liveflighttracker.Utils.ParserOfXmlToJson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.FlightData;

/** Branches and error paths the five screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class ScreenRulesTest {

    @Test
    public void suggestionParserGivesNullForNonXmlAndAnArrayForOnePlace() throws Exception {
        // Text that is not XML, including the empty string, gives null rather than an empty
        // object.
        assertNull(new ParserOfXmlToJson.Builder("Service unavailable").build().toJson());
        assertNull(new ParserOfXmlToJson.Builder("").build().toJson());
        // One geoname element still comes back as a JSON array, so callers can index it the same
        // way as for many places.
        JSONObject one = new ParserOfXmlToJson.Builder("<geonames><totalResultsCount>1</totalResultsCount>"
                + "<geoname><name>Doha</name><lat>25.28545</lat></geoname></geonames>").build().toJson();
        JSONObject geonames = one.getJSONObject("geonames");
        assertEquals(1, geonames.getInt("totalResultsCount"));
        assertEquals("Doha", geonames.getJSONArray("geoname").getJSONObject(0).getString("name"));
    }

    @Test
    public void distanceIsInMilesWhenTheUnitSettingSaysSo() {
        FlightData.ensureRunning();
        // The setting is written before setup(), so it is in place when the screen starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("distance_unit_km", false).commit();
        Activity_AirDistance screen = Robolectric.buildActivity(Activity_AirDistance.class).setup().get();
        AirDistanceTest.calculate(screen, "London", "Paris");
        TextView result = screen.findViewById(R.id.tvKMs);
        // The lookup ends asynchronously; idleUntil turns the main looper until the result text
        // appears, failing after 15 s.
        idleUntil(() -> result.length() > 0, 15_000);
        String miles = result.getText().toString();
        // The unit letter is cut off before parsing, so "213.4M" gives 213.4, which must be within
        // 1.5 of 213.4.
        assertEquals(miles, 213.4, Double.parseDouble(miles.substring(0, miles.length() - 1)), 1.5);
        assertEquals('M', miles.charAt(miles.length() - 1));
    }

    @Test
    public void calculatingOfflineAsksForAConnectionAndLooksNothingUp() {
        Activity_AirDistance screen = Robolectric.buildActivity(Activity_AirDistance.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the connectivity check reports offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        AirDistanceTest.calculate(screen, "London", "Paris");
        assertEquals("Please check your internet connection and try again.", toast());
        // Idling for 2 s lets any posted work run, so the views below are seen after it.
        ScreenSteps.idleFor(2_000);
        assertEquals(View.GONE, screen.findViewById(R.id.clProgressView).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.clOutput).getVisibility());
    }

    @Test
    public void buyingBeforeBillingIsReadyIsRefused() {
        // created only: the billing stand-in reports ready on the next main-loop turn
        Activity_Purchase screen = Robolectric.buildActivity(Activity_Purchase.class).create().get();
        // The click comes before the main looper has run the billing-ready callback.
        screen.findViewById(R.id._iv_BuyNow).performClick();
        assertEquals("Unable to initiate purchase", toast());
    }
}
