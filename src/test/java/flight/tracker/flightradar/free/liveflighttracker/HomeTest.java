/*
 * Checks the home screen. On setup it requests fine location with request code 4 and hides the
 * settings icon. The toolbar's setting item opens search history, and each of eight home buttons
 * starts its own screen. A table pairs each button id with its expected activity class. Each
 * click's started activity is checked right after it, so a wrong screen fails at that row.
 */
package flight.tracker.flightradar.free.liveflighttracker;

import static flight.tracker.flightradar.free.liveflighttracker.ScreenSteps.nextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import flight.tracker.flightradar.free.liveflighttracker.AirportAndAirlineInfo.Activity_AirlineDetail;
import flight.tracker.flightradar.free.liveflighttracker.AirportAndAirlineInfo.Activity_Airport;
import flight.tracker.flightradar.free.liveflighttracker.Altitude.Activity_AirDistance;
import flight.tracker.flightradar.free.liveflighttracker.Altitude.Activity_Altitude;
import flight.tracker.flightradar.free.liveflighttracker.AppInfo.Activity_Home;
import flight.tracker.flightradar.free.liveflighttracker.AppInfo.Activity_Purchase;
import flight.tracker.flightradar.free.liveflighttracker.FlightSchedule.Activity_FindByFlightNo;
import flight.tracker.flightradar.free.liveflighttracker.FlightSchedule.Activity_FindByFlightRoute;
import flight.tracker.flightradar.free.liveflighttracker.FlightSchedule.Activity_FlightRadar;
import flight.tracker.flightradar.free.liveflighttracker.RecentFindFlightInfo.Activity_SearchHistory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void asksForLocationHidesPrivacyIconAndOpensHistoryAndEachScreen() {
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        // The shadow records the permission request made during setup, without showing any dialog.
        PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        // The request code must stay 4.
        assertEquals(4, asked.requestCode);
        // The icon is hidden, although the menu item with the setting id is still live and opens
        // history.
        assertEquals(View.GONE, home.findViewById(R.id.iv_setting).getVisibility());

        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_setting, 0);
        assertEquals(Activity_SearchHistory.class.getName(), nextStarted());

        // Each row holds a button id and the activity class that its click must start.
        Object[][] buttons = {
                {R.id._iv_FindFlightByNo, Activity_FindByFlightNo.class},
                {R.id._iv_FindFlightByRoute, Activity_FindByFlightRoute.class},
                {R.id._iv_country, Activity_Airport.class},
                {R.id._iv_Airlines, Activity_AirlineDetail.class},
                {R.id._iv_radar, Activity_FlightRadar.class},
                {R.id._iv_AirDistance, Activity_AirDistance.class},
                {R.id._iv_Altitude, Activity_Altitude.class},
                {R.id._iv_Purchase, Activity_Purchase.class}};
        for (Object[] button : buttons) {
            // Row values are stored as Object, so they are cast back to an int id and a class.
            home.findViewById((Integer) button[0]).performClick();
            assertEquals(((Class<?>) button[1]).getName(), nextStarted());
        }
    }
}
