/*
 * Shows a live aircraft map by loading a fixed web address into a WebView. While each page loads
 * the view is hidden behind a progress indicator; when it finishes, injected scripts hide page
 * elements and add a style sheet. The network is checked before loading and again when a load
 * error arrives; with no connection an error panel with a retry button replaces the page, and
 * retry runs the whole load setup again. Location is read at start and again when a fine-location
 * grant arrives under request code 4. Toolbar home and back both close the screen, and the refresh
 * menu item reloads the WebView.
 */
package flight.tracker.flightradar.free.liveflighttracker.FlightSchedule;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import flight.tracker.flightradar.free.liveflighttracker.AppUtils.ApplicationClass;
import flight.tracker.flightradar.free.liveflighttracker.R;
import flight.tracker.flightradar.free.liveflighttracker.Utils.ConnectionVerify;
import flight.tracker.flightradar.free.liveflighttracker.Utils.PermissionUtil;
import flight.tracker.flightradar.free.liveflighttracker.Utils.ProgressMethod;
import flight.tracker.flightradar.free.liveflighttracker.Utils.SharedPrefUtil;
import flight.tracker.flightradar.free.liveflighttracker.Utils.UtilOfMap;

public class Activity_FlightRadar extends AppCompatActivity {

    private static final String TAG = "Activity_FlightRadar";
    WebView _webView;
    Toolbar _toolbar;
    private ConnectionVerify mConCheck;
    UtilOfMap utilOfMap;
    /**
     * Address loaded into the WebView; every assignment in this class sets it to this same value.
     */
    private String _str_BaseUrl = "https://tar1090.adsbexchange.com/";
    /**
     * Latitude and longitude pair from UtilOfMap; it becomes null when getCurrentLatLong returns
     * null, which the null checks below allow for.
     */
    double[] currentLatLng = new double[2];
    /**
     * Derived from currentLatLng, falling back to 0.0 when no location was returned.
     */
    private Double latitude, longitude;
    private Double _pLatitude = 0.0;
    private Double _pLongitude = 0.0;
    private PermissionUtil _permissionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_radar_activity);
        // Reports the screen's simple class name as an analytics event through the application
        // singleton.
        ApplicationClass.getInstance().firebaseEvent(this.getClass().getSimpleName());
        _toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(_toolbar);
        // getSupportActionBar returns the toolbar installed just above, so these calls must stay
        // after setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow1);
        // The WebView has to be found before init, because init ends by calling loadWebView, which
        // configures and loads it.
        _webView = findViewById(R.id.webView);
        init();
    }

    /**
     * Creates the helpers, reads the location and then loads the page; if getCurrentLatLong
     * returns null, latitude and longitude both become 0.0.
     */
    private void init() {
        mConCheck = new ConnectionVerify(this);
        _permissionManager = new PermissionUtil(this);
        utilOfMap = new UtilOfMap();
        currentLatLng = utilOfMap.getCurrentLatLong(this);
        latitude = currentLatLng != null ? currentLatLng[0] : 0.0;
        longitude = currentLatLng != null ? currentLatLng[1] : 0.0;
        loadWebView();
    }

    /**
     * Reapplies settings, client and touch listener on every call, including each retry, then
     * either loads the page or shows the error panel.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void loadWebView() {
        _webView.getSettings().setJavaScriptEnabled(true);
        _webView.getSettings().setDomStorageEnabled(true);
        // Sends a fixed mobile Chrome user-agent in place of the WebView default.
        _webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 9; ELE-L29) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/74.0.3729.157 Mobile Safari/537.36");
        _webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Keeping the view gone during loading hides the unstyled page until
                // onPageFinished injects the scripts and makes it visible again.
                view.setVisibility(View.GONE);
                ProgressMethod.showBlueProgress(Activity_FlightRadar.this);

            }

            public void onPageFinished(WebView view, String url) {
                // Injection runs before progress is hidden and the view is shown; injectJS
                // performs those two steps itself as well, so they happen twice.
                injectJS();
                ProgressMethod.hideProgress();
                _webView.setVisibility(View.VISIBLE);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "shouldOverrideUrlLoading");
                // Returning false lets the WebView load every navigated link itself, so browsing
                // stays inside this screen.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // A load error shows the panel only when the network is down; other resource
                // errors leave the page as it is.
                if (!mConCheck.isNetworkAvailable()) {
                    try {
                        displayErrorScreen(getString(R.string.no_connection));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

        _webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                Handler delay = new Handler();
                delay.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1L);
                // Returning false leaves each touch unconsumed, so the WebView still receives it
                // for panning and zooming.
                return false;
            }
        });
        // Without a network nothing is loaded and the error panel appears; its retry button calls
        // this method again, which rechecks the connection.
        if (mConCheck.isNetworkAvailable()) {
            if (currentLatLng != null)
                _str_BaseUrl = "https://tar1090.adsbexchange.com/";
            _webView.loadUrl(_str_BaseUrl);
            Log.e("WEB URL", _str_BaseUrl);
        } else {
            try {
                displayErrorScreen(getString(R.string.no_connection));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Hides ads, overlays and navigation elements of the loaded page.
    public void injectJS() {
        // Each javascript: URL runs its script in the current page; a script whose lookup finds
        // nothing fails inside the page, and the following calls still run.
        try {
            _webView.loadUrl("javascript:(function() { document.getElementsByClassName('ad-container d-flex justify-content-center')[0].style.display='none';})()");
            _webView.loadUrl("javascript:(function() { document.getElementsByClassName('ad-container')[0].style.display='none';})()");
            _webView.loadUrl("javascript:(function() { document.getElementsByClassName('navbar-toggler-icon')[0].style.display='none';})()");
            _webView.loadUrl("javascript:(function() { document.getElementsByClassName('modal-overlay open')[0].style.display='none';})()");
            _webView.loadUrl("javascript:(function() { document.getElementsByClassName('modal-container-parent')[0].style.display='none';})()");
            _webView.loadUrl("javascript:(function() { document.getElementsByClassName('modal-container no-padding')[0].style.display='none';})()");
            _webView.loadUrl("javascript:(function() { document.getElementById('timeout-modal')[0].style.display='none';})()");
            // These two start timers that hide the overlay and modal container again every 100 ms,
            // so they stay hidden if the page reopens them later.
            _webView.loadUrl("javascript:(function() { setInterval( function(){ document.getElementsByClassName('modal-overlay open')[0].style.display='none'; },100) })()");
            _webView.loadUrl("javascript:(function() { setInterval( function(){ document.getElementsByClassName('modal-container-parent')[0].style.display='none'; },100) })()");
            _webView.loadUrl("javascript:(function() { document.getElementsByClassName('navbar-brand pull-left')[0].style.display='none';})()");
            _webView.loadUrl("javascript:(function() { document.getElementById('map-ad')[0].style.display='none';})()");
            _webView.loadUrl("javascript:(function() { document.getElementById('map-ad').style.display='none';})()");
            _webView.loadUrl("javascript:(function() { document.getElementById('map-search-container')[0].style.display='none';})()");
            _webView.loadUrl("javascript:(function() { document.getElementById('map-search-container').style.display='none';})()");
            // Adds a style element of !important rules to the document head, so matching elements
            // the page inserts later are hidden too, then clicks the banner close button if one
            // exists.
            _webView.loadUrl("javascript:(function() {var css = '.navbar-toggler, .navbar-brand, #cookie-alert, #map-ad, ins, .sidebar-content > div > .container >.row > .col > button.btn-primary, .ad-container {display: none !important;} #map-container {top: 0px !important;} #map-controls-desktop { display: inline-block !important; right: 5px !important; top: 20px !important; }.aircraft-photo {cursor: auto !important; pointer-events: none !important} .no-photo {background: #ffffff !important;} .no-photo span {display: none !important;} .navbar-dark.bg-dark { background-color: #ffffff !important; } #map-controls-desktop button.weather { display: none; } ';" +
                    "                 head = document.head || document.getElementsByTagName('head')[0],\n" +
                    "                style = document.createElement('style');\n" +
                    "\n" +
                    "        style.type = 'text/css';\n" +
                    "        if (style.styleSheet){\n" +
                    "            style.styleSheet.cssText = css;\n" +
                    "        } else {\n" +
                    "            style.appendChild(document.createTextNode(css));\n" +
                    "        }\n" +
                    "\n" +
                    "        head.appendChild(style); if(document.getElementsByClassName('important-banner__close')[0]){document.getElementsByClassName('important-banner__close')[0].click();}  })()");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Progress is hidden and the WebView shown whether or not the try block threw.
        ProgressMethod.hideProgress();
        _webView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the in-layout error panel with the given message; each call sets a new retry listener,
     * which replaces the previous one, and retry hides the panel before loading again.
     */
    public void displayErrorScreen(final String message) {
        final View errorView = findViewById(R.id.empty_view);
        errorView.setVisibility(View.VISIBLE);
        ((TextView) errorView.findViewById(R.id.msg)).setText(message);
        errorView.findViewById(R.id.retry_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideErrorScreen();
                loadWebView();
            }
        });
    }

    public void hideErrorScreen() {
        View errorView = findViewById(R.id.empty_view);
        if (errorView.getVisibility() != View.GONE) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the refresh item that onOptionsItemSelected handles by reloading the WebView.
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 4 is the one used for the fine-location request below; results for other codes are
        // ignored.
        if (requestCode == 4) {
            for (int i = 0; i < permissions.length; i++) {
                // Stores, per permission, whether the system will no longer show a rationale;
                // after a denial this marks the permission as never-ask-again.
                SharedPrefUtil.getInstance().setNeverAskAgain(permissions[i], !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]));
                // On a location grant the position is read again, and the page reloads only when a
                // location was actually found.
                if (permissions[i].equals(android.Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    currentLatLng = utilOfMap.getCurrentLatLong(this);
                    latitude = currentLatLng != null ? currentLatLng[0] : 0.0;
                    longitude = currentLatLng != null ? currentLatLng[1] : 0.0;
                    if (currentLatLng != null) {
                        _str_BaseUrl = "https://tar1090.adsbexchange.com/";
                        _webView.loadUrl(_str_BaseUrl);
                    }
                } else if (SharedPrefUtil.getInstance().getNeverAskAgain(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                    PermissionUtil.showDialogLocation(this);
                } else {
                    // Otherwise an explanation dialog is shown: OK requests the permission again
                    // under code 4, which brings the result back into this method, and cancelling
                    // closes the activity.
                    AlertDialog permissionRequiredDialog = new AlertDialog.Builder(this)
                            .setTitle(R.string.alert_title)
                            .setMessage(R.string.permission_required_message)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(Activity_FlightRadar.this,
                                            new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                                            4);
                                }
                            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    finish();
                                }
                            }).create();
                    permissionRequiredDialog.show();
                }
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menuRefresh) {
            // Reloading fires onPageStarted and onPageFinished again, so the injected scripts run
            // once more.
            _webView.reload();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming the WebView along with the activity stops its page work while the
        // screen is in the background.
        _webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        _webView.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back always closes the screen rather than stepping back through the WebView history.
        finish();
    }
}
