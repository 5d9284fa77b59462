package flight.tracker.flightradar.free.liveflighttracker.AppUtils;

import android.app.Application;
import android.os.Bundle;

import com.android.billingclient.api.ProductDetails;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: a static handle to itself, analytics events and the one Volley request queue.
 */
public class ApplicationClass extends Application {

    // Names of Firebase's select_content event and its parameters.
    private static final String EVENT_SELECT_CONTENT = "select_content";
    private static final String PARAM_ITEM_ID = "item_id";
    private static final String PARAM_ITEM_NAME = "item_name";
    private static final String PARAM_CONTENT_TYPE = "content_type";

    private static ApplicationClass instance;

    /**
     * Store listings of the lifetime purchase; the purchase screen shows the first one's price and
     * falls back to its own text while the list is empty.
     */
    public static List<ProductDetails> productLifeTimeDetailsList = new ArrayList<>();

    private FirebaseAnalytics firebaseAnalytics;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until this line runs. SpUtil, ConnectivityReceiver and the
        // screens' analytics calls all depend on it.
        instance = this;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public static ApplicationClass getInstance() {
        return instance;
    }

    /**
     * Logs an event under the given name; screens pass their class name when they open.
     */
    public void firebaseEvent(String eventName) {
        // The bundle is empty, so only the event name is recorded.
        firebaseAnalytics.logEvent(eventName, new Bundle());
    }

    /**
     * Logs a click as a select_content event with the given id, name and content type.
     */
    public void clickLogFirebaseEvent(String itemId, String itemName, String contentType) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_ITEM_ID, itemId);
        bundle.putString(PARAM_ITEM_NAME, itemName);
        bundle.putString(PARAM_CONTENT_TYPE, contentType);
        firebaseAnalytics.logEvent(EVENT_SELECT_CONTENT, bundle);
    }

    /**
     * Adds the request to the app's request queue, which is made on first use.
     */
    public <T> void addToRequestQueue(Request<T> request) {
        // The queue is built with the application context, so it outlives any activity that adds
        // to it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }
}
