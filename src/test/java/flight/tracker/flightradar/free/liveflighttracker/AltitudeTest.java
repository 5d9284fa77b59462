/*
 * Checks the altitude screen under Robolectric by feeding it a simulated GPS fix through the
 * shadow LocationManager. It then reads back the altitude text, the coordinate text, the map
 * camera and, two seconds later, the single marker. The test then presses back, destroys the
 * activity and pushes a second fix, to prove that the screen's altitude text no longer changes.
 * ScreenSteps supplies the idling, the text reading and the map lookup.
 */
package flight.tracker.flightradar.free.liveflighttracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import flight.tracker.flightradar.free.liveflighttracker.Altitude.Activity_Altitude;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AltitudeTest {

    @Test
    public void locationFixShowsAltitudeCoordinatesAndMarkerUntilTheScreenCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before setup(), so the permission is already in place when the activity is
        // created and resumed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // setup() drives the activity through create, start and resume, so the screen is live
        // before any fix arrives.
        ActivityController<Activity_Altitude> controller = Robolectric.buildActivity(Activity_Altitude.class).setup();
        Activity_Altitude screen = controller.get();
        assertEquals("Altitude Meter", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.47);
        fix.setLongitude(-0.4543);
        fix.setAltitude(25.5);
        // Gives the fix the current time instead of leaving its timestamp at zero.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Lets the main looper deliver the simulated fix to the screen.
        ScreenSteps.idleFor(100);

        // The altitude must appear as the bare value 25.5, with no unit or rounding.
        assertEquals("25.5", ScreenSteps.text(screen, R.id.tvAltitude));
        // The match is exact: no space after the first colon, but one after the second.
        assertEquals("Latitude:51.47, Longitude: -0.4543", ScreenSteps.text(screen, R.id.tvLatLngAltitude));
        GoogleMap map = ScreenSteps.map(screen);
        assertEquals(new LatLng(51.47, -0.4543), map.getCameraTarget());
        // the marker follows 2 s after the fix, and the progress view goes
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clProgressView).getVisibility());
        // Advances the looper past the 2 s delay, after which the marker appears and the progress
        // view goes.
        ScreenSteps.idleFor(2_000);
        assertEquals(View.GONE, screen.findViewById(R.id.clProgressView).getVisibility());
        assertEquals(1, map.getMarkers().size());
        assertEquals(new LatLng(51.47, -0.4543), map.getMarkers().get(0).getPosition());

        // after back, a later fix no longer reaches the closed screen
        screen.findViewById(R.id.btnMenu).performClick();
        // Runs the rest of the lifecycle after the back click, so the screen is fully destroyed
        // before the next fix.
        controller.pause().stop().destroy();
        // Only the altitude changes, so a 40.0 in the view would show that the fix reached the
        // closed screen.
        fix.setAltitude(40.0);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        ScreenSteps.idleFor(100);
        assertEquals("25.5", ScreenSteps.text(screen, R.id.tvAltitude));
    }
}
