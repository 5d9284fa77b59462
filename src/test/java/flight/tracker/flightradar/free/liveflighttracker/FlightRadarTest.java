/*
 * Checks how the radar web screen handles the connection. With no active network it shows the
 * error view and loads nothing. Restoring the network and tapping retry hides the error and loads
 * the radar page, and the toolbar refresh item reloads the WebView once. Connectivity is switched
 * through the shadow ConnectivityManager, and the WebView shadow records the loads and reloads.
 */
package flight.tracker.flightradar.free.liveflighttracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import flight.tracker.flightradar.free.liveflighttracker.FlightSchedule.Activity_FlightRadar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlightRadarTest {
    /**
     * The page the screen must load once it is online.
     */
    static final String RADAR_PAGE = "https://tar1090.adsbexchange.com/";

    @Test
    public void offlineShowsErrorRetryLoadsRadarOnlineAndRefreshReloads() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved before it is cleared, so that retry can run against the original network.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        Activity_FlightRadar screen = Robolectric.buildActivity(Activity_FlightRadar.class).setup().get();
        WebView web = screen.findViewById(R.id.webView);
        View error = screen.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(screen.getString(R.string.no_connection), ((TextView) screen.findViewById(R.id.msg)).getText().toString());
        // Offline, the screen must not load any page at all.
        assertNull(shadowOf(web).getLastLoadedUrl());

        shadowOf(cm).setActiveNetworkInfo(online);
        screen.findViewById(R.id.retry_button).performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(RADAR_PAGE, shadowOf(web).getLastLoadedUrl());

        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menuRefresh, 0);
        // Exactly one reload: the retry went through loadUrl, so only the refresh item counts
        // here.
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }
}
