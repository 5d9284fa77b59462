package flight.tracker.flightradar.free.liveflighttracker.Utils;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The Retrofit client of the place suggestions. Calls give their full URL, so the base URL only
 * has to be valid.
 */
public class RestRetrofitAPI {

    /**
     * Retrofit requires the base URL to end in "/"; every call passes its own full URL.
     */
    private static final String BASE_URL = "http://api.geonames.org/";

    private static Retrofit retrofit;

    /**
     * Synchronized, so two first callers cannot build two clients; later calls return the same
     * one.
     */
    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            // Callbacks come on the main thread, as Retrofit does by default on a device, because
            // the callers fill views from them. Named here since Retrofit only detects Android by
            // its VM name, which a JVM host does not share.
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(new OkHttpClient())
                    .callbackExecutor(callback -> new Handler(Looper.getMainLooper()).post(callback))
                    .build();
        }
        return retrofit;
    }
}
