package flight.tracker.flightradar.free.liveflighttracker;

import com.android.volley.Network;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;

import flight.tracker.flightradar.free.liveflighttracker.AppUtils.ApplicationClass;

/**
 * Test support: the app on a network that the test answers. Each request of the app's Volley
 * queue goes to {@link #answer}, which fails it as a device without a connection does until the
 * test sets another. Used with {@code @Config(application = AnsweredNetworkApp.class)}.
 */
public class AnsweredNetworkApp extends ApplicationClass {
    /**
     * This is the default answer. Every request fails as it would with no connection, until a test
     * assigns another answer.
     */
    Network answer = request -> {
        throw new NoConnectionError();
    };
    private RequestQueue queue;

    @Override
    public <T> void addToRequestQueue(Request<T> request) {
        if (queue == null) {
            // The lambda reads the field on each request, so an answer assigned after the queue
            // exists applies to later requests. NoCache keeps earlier responses from being
            // replayed.
            queue = new RequestQueue(new NoCache(), request1 -> answer.performRequest(request1));
            queue.start();
        }
        queue.add(request);
    }
}
