package flight.tracker.flightradar.free.liveflighttracker.Utils;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Place search of the air distance screen; the answer is geonames XML, read as raw text.
 */
public interface API_DataInterface {

    @GET
    Call<ResponseBody> getSuggestedPlaces(@Url String url);
}
