package flight.tracker.flightradar.free.liveflighttracker.AppUtils;

import flight.tracker.flightradar.free.liveflighttracker.Utils.ConnectionVerify;

/**
 * Network state for screens that have no context at hand; asks the running application.
 */
public class ConnectivityReceiver {

    public static boolean isConnected() {
        // Precondition: the application's onCreate has run; before that, getInstance() is null.
        return new ConnectionVerify(ApplicationClass.getInstance()).isNetworkAvailable();
    }
}
