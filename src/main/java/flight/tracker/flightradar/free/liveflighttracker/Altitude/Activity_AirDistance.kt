/*
 * Shows an air-distance screen where the user types an origin and a destination, gets place-name
 * suggestions while typing, and sees both places joined by a line on a Google map with the
 * distance between them. Each text edit sends a search request; the XML reply is converted to JSON
 * and fed into that field's dropdown adapter. Pressing calculate checks the fields and runs two
 * Geocoder lookups on a background thread. It then returns to the main thread to draw markers, a
 * polyline and the distance in miles or kilometres. The isDistanceCalculated flag and the shared
 * map decide whether back returns to the input form or closes the screen.
 */
package flight.tracker.flightradar.free.liveflighttracker.Altitude

import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

import flight.tracker.flightradar.free.liveflighttracker.AppUtils.ApplicationClass
import flight.tracker.flightradar.free.liveflighttracker.R
import flight.tracker.flightradar.free.liveflighttracker.Utils.API_DataInterface
import flight.tracker.flightradar.free.liveflighttracker.Utils.Miscellaneous.checkInternetConnection
import flight.tracker.flightradar.free.liveflighttracker.Utils.Miscellaneous.isDarkThemeOn
import flight.tracker.flightradar.free.liveflighttracker.Utils.Miscellaneous.isDistanceKm
import flight.tracker.flightradar.free.liveflighttracker.Utils.Miscellaneous.logKey
import flight.tracker.flightradar.free.liveflighttracker.Utils.Miscellaneous.zoomInView
import flight.tracker.flightradar.free.liveflighttracker.Utils.Miscellaneous.zoomOutView
import flight.tracker.flightradar.free.liveflighttracker.Utils.ParserOfXmlToJson
import flight.tracker.flightradar.free.liveflighttracker.Utils.RestRetrofitAPI
import flight.tracker.flightradar.free.liveflighttracker.databinding.AirDistanceActivityBinding

import java.io.IOException
import java.net.URLEncoder

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Activity_AirDistance : AppCompatActivity() {
    lateinit var activityAirDistanceBinding: AirDistanceActivityBinding
    var _supportMapFragment: SupportMapFragment? = null
    /**
     * Null until the map fragment reports ready; every map call in this class uses a safe call, so
     * before then markers, lines and camera moves are silently skipped.
     */
    var _googleMap: GoogleMap? = null
    /**
     * True while the result panel is showing; onBackPressed reads it to choose between restoring
     * the form and finishing, and it is set only in the delayed step after a successful
     * calculation.
     */
    var isDistanceCalculated = false
    /**
     * Last full array of matches for the origin field, replaced whenever a response with a
     * non-zero count arrives.
     */
    var placesJSONArrayForOrigin = JSONArray()
    /**
     * Distinct place names backing the origin dropdown; cleared and refilled on each response with
     * a non-zero count.
     */
    var placesForOriginList = ArrayList<String>()
    /**
     * Destination counterparts of the two origin fields above, filled by setAdapterForDestination
     * in the same way.
     */
    var placesJSONArrayForDestination = JSONArray()
    var placesForDestinationList = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityAirDistanceBinding = AirDistanceActivityBinding.inflate(layoutInflater)
        setContentView(activityAirDistanceBinding.root)
        ApplicationClass.getInstance().firebaseEvent(
                javaClass.simpleName
        )
        activityAirDistanceBinding.topBar.tvTitle.setText("Air Distance")
        activityAirDistanceBinding.topBar.btnMenu.setImageResource(R.drawable.ic_back_arrow1)
        // The close button and the top-bar arrow both route to onBackPressed, so they share its
        // two-step back behaviour.
        activityAirDistanceBinding.btnClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })
        activityAirDistanceBinding.topBar.btnMenu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })
        activityAirDistanceBinding.etOrigin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, including deletions, so each keystroke starts a new
            // suggestion request for the field's full current text.
            override fun afterTextChanged(s: Editable) {
                getSuggestedPlacesForOrigin(activityAirDistanceBinding.etOrigin.getText().toString())
            }
        })
        activityAirDistanceBinding.etDestination.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                getSuggestedPlacesForDestination(activityAirDistanceBinding.etDestination.getText().toString())
            }
        })
        _supportMapFragment =
                supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        // Keep the map once it is ready and apply the night style in dark theme.
        _supportMapFragment?.getMapAsync(object : OnMapReadyCallback {
            override fun onMapReady(googleMap: GoogleMap) {
                _googleMap = googleMap
                if (isDarkThemeOn(this@Activity_AirDistance)) {
                    _googleMap?.setMapStyle(
                            MapStyleOptions.loadRawResourceStyle(
                                    this@Activity_AirDistance, R.raw.mapstyle_night
                            )
                    )
                }
            }
        })
        activityAirDistanceBinding.btnCalculate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The fields are read and the keyboard hidden only when a connection is present;
                // otherwise the toast is the only effect.
                if (checkInternetConnection(this@Activity_AirDistance)) {
                    calculatedDistance(
                            activityAirDistanceBinding.etOrigin.getText().toString(),
                            activityAirDistanceBinding.etDestination.getText().toString()
                    )
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    // currentFocus is null when no view holds focus, and then there is no window
                    // token to hide the keyboard with.
                    if (currentFocus != null) {
                        imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                    activityAirDistanceBinding.etOrigin.clearFocus()
                    activityAirDistanceBinding.etDestination.clearFocus()
                } else {
                    Toast.makeText(
                            this@Activity_AirDistance,
                            "Please check your internet connection and try again.",
                            Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    /**
     * Builds the full search URL by hand and hands it to the API interface as is, so the typed
     * text is URL-encoded first, for example "New York" becomes "New+York". At most ten rows are
     * requested, and the asynchronous callback fills the origin dropdown.
     */
    fun getSuggestedPlacesForOrigin(origin: String?) {
        val apiService = RestRetrofitAPI.getClient().create(
                API_DataInterface::class.java
        )
        val url =
                "http://api.geonames.org/search?name_startsWith=" + URLEncoder.encode(origin.toString(), "UTF-8") + "&maxRows=10&username=YOUR_GEONAMES_USERNAME"
        val call = apiService.getSuggestedPlaces(url)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
            ) {
                try {
                    val body = response.body()?.string().toString()
                    val parser = ParserOfXmlToJson.Builder(body).build()
                    Log.d(logKey, body)
                    // A null result from the converter ends the callback without touching the
                    // adapter, leaving the previous suggestions in place.
                    val data = parser.toJson()
                            ?: return
                    setAdapterForOrigin(data)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Log.d(logKey, Unit.toString())
                } catch (e: IOException) {
                    e.printStackTrace()
                    Log.d(logKey, Unit.toString())
                }
            }

            // A network failure only prints the stack trace; no message reaches the user.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /**
     * Expects a geonames object holding totalResultsCount and, when that count is non-zero, a
     * geoname array; a missing key throws JSONException, which the calling callback catches.
     * Returns the count, and with zero the old list and adapter stay as they were. Each name is
     * added once, so two results both named "Paris" give a single dropdown row.
     */
    fun setAdapterForOrigin(data: JSONObject): Int {
        if (data.getJSONObject("geonames").getInt("totalResultsCount") == 0) {
            return data.getJSONObject("geonames").getInt("totalResultsCount")
        }
        val placesData = data.getJSONObject("geonames").getJSONArray("geoname")
        placesForOriginList.clear()
        for (i in 0 until placesData.length()) {
            val place = placesData.getJSONObject(i)
            if (!placesForOriginList.contains(place.getString("name"))) {
                placesForOriginList.add(place.getString("name"))
            }
        }
        placesJSONArrayForOrigin = placesData
        // A new adapter wrapping the shared list is attached on every non-empty response.
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
                this,
                R.layout.list_item_place,
                R.id.text_view_list_item,
                placesForOriginList
        )
        activityAirDistanceBinding.etOrigin.setAdapter(adapter)
        adapter.notifyDataSetChanged()
        return data.getJSONObject("geonames").getInt("totalResultsCount")
    }

    /**
     * Same steps as setAdapterForOrigin, applied to the destination list, array and dropdown.
     */
    fun setAdapterForDestination(data: JSONObject): Int {
        if (data.getJSONObject("geonames").getInt("totalResultsCount") == 0) {
            return data.getJSONObject("geonames").getInt("totalResultsCount")
        }
        val placesData = data.getJSONObject("geonames").getJSONArray("geoname")
        placesForDestinationList.clear()
        for (i in 0 until placesData.length()) {
            val place = placesData.getJSONObject(i)
            if (!placesForDestinationList.contains(place.getString("name"))) {
                placesForDestinationList.add(place.getString("name"))
            }
        }
        placesJSONArrayForDestination = placesData
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
                this,
                R.layout.list_item_place,
                R.id.text_view_list_item,
                placesForDestinationList
        )
        activityAirDistanceBinding.etDestination.setAdapter(adapter)
        adapter.notifyDataSetChanged()
        return data.getJSONObject("geonames").getInt("totalResultsCount")
    }

    /**
     * Mirrors getSuggestedPlacesForOrigin for the destination field; its IOException branch prints
     * the trace without the extra log line.
     */
    fun getSuggestedPlacesForDestination(destination: String?) {
        val apiService = RestRetrofitAPI.getClient().create(
                API_DataInterface::class.java
        )
        val url =
                "http://api.geonames.org/search?name_startsWith=" + URLEncoder.encode(destination.toString(), "UTF-8") + "&maxRows=10&username=YOUR_GEONAMES_USERNAME"
        val call = apiService.getSuggestedPlaces(url)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
            ) {
                try {
                    val body = response.body()?.string().toString()
                    val parser = ParserOfXmlToJson.Builder(body).build()
                    Log.d(logKey, body)
                    val data = parser.toJson()
                            ?: return
                    setAdapterForDestination(data)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Log.d(logKey, Unit.toString())
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /**
     * Origin is checked first, so with both fields empty only the origin toast shows. Text is
     * compared exactly as typed, so a field holding only spaces counts as filled.
     */
    private fun calculatedDistance(origin: String, destination: String) {
        if (origin == "") {
            Toast.makeText(this, "Please enter Origin", Toast.LENGTH_SHORT).show()
        } else if (destination == "") {
            Toast.makeText(this, "Please enter Destination", Toast.LENGTH_SHORT).show()
        } else {
            // The progress overlay shown here is hidden again by the companion calculatedDistance
            // on each of its outcomes, or by the IOException branch below when a lookup fails.
            activityAirDistanceBinding.clProgressView.setVisibility(View.VISIBLE)
            // The geocoding lookups block on the network, so they run off the main thread.
            Thread(object : Runnable {
                override fun run() {
                    try {
                        // Hands the activity to the companion method, which needs it to build the
                        // Geocoder and to post results back to the UI.
                        calculatedDistance(this@Activity_AirDistance, origin, destination)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // This catch runs on the worker thread, so hiding the overlay and showing
                        // the toast have to be posted to the UI thread.
                        runOnUiThread {
                            activityAirDistanceBinding.clProgressView.setVisibility(View.GONE)
                            Toast.makeText(getApplicationContext(), "Unable to load data, please try again", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }).start()
        }
    }

    /**
     * Asks Geocoder for at most one match. An IOException from the lookup itself propagates to the
     * caller. A null or empty result list fails at list!![0] inside the try and yields null, which
     * the caller reports as an invalid place.
     */
    @Throws(IOException::class)
    private fun getCoordinates(place: String): LatLng? {
        val geocoder = Geocoder(this)
        val list: List<Address>? = geocoder.getFromLocationName(place, 1)
        return try {
            Log.d(logKey, list!![0].toString())
            LatLng(list[0].latitude, list[0].longitude)
        } catch (ex: Exception) {
            null
        }
    }

    // Great-circle distance in statute miles.
    private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        var theta = lon1 - lon2
        // Spherical law of cosines: the sum is the cosine of the central angle between the two
        // points.
        var dist = (Math.sin(deg2rad(lat1))
                * Math.sin(deg2rad(lat2))
                + (Math.cos(deg2rad(lat1))
                * Math.cos(deg2rad(lat2))
                * Math.cos(deg2rad(theta))))
        // Rounding can push the sum just outside [-1, 1], for example for two identical points,
        // and acos would then give NaN; clamping keeps it defined, so identical points give 0.
        dist = Math.acos(Math.min(1.0, Math.max(-1.0, dist)))
        dist = rad2deg(dist)
        // Each degree of central angle counts as 69.09 miles. Example: (0,0) to (0,1) gives cos 1°
        // before acos and 1 degree after rad2deg, so 69.09 miles, shown as "111.17Km" in kilometre
        // mode.
        dist = dist * 69.09
        return dist
    }

    private fun deg2rad(deg: Double): Double {
        return deg * Math.PI / 180.0
    }

    private fun rad2deg(rad: Double): Double {
        return rad * 180.0 / Math.PI
    }


    /**
     * While a result is showing, back reverses the transition instead of leaving: the output panel
     * zooms out, the inputs zoom back in after the same 250 ms, the flag resets and the map is
     * cleared. Otherwise the activity finishes.
     */
    override fun onBackPressed() {
        if (isDistanceCalculated) {
            zoomOutView(activityAirDistanceBinding.clOutput, this, 250)
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    activityAirDistanceBinding.clInputFields.setVisibility(View.VISIBLE)
                    zoomInView(activityAirDistanceBinding.clInputFields, this@Activity_AirDistance, 250)
                }
            }, 250)
            isDistanceCalculated = false
            // Removes both markers and the polyline, so the next calculation starts on an empty
            // map.
            _googleMap?.clear()
        } else {
            finish()
        }
    }

    companion object {
        /**
         * Runs on the worker thread started by the private calculatedDistance. Both geocoder
         * lookups finish before any UI work, and an IOException from either one skips the UI block
         * and reaches the caller's catch.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun calculatedDistance(airDistance: Activity_AirDistance, origin: String, destination: String) {
            val originAirport: LatLng? = airDistance.getCoordinates(origin)
            val destAirport: LatLng? = airDistance.getCoordinates(destination)
            // The lookups ran on a background thread; the results are shown on the main thread.
            airDistance.runOnUiThread {
                // Origin is checked first, so when both places fail to resolve only the origin
                // message appears.
                if (originAirport == null) {
                    Toast.makeText(airDistance, "Please enter valid Origin", Toast.LENGTH_SHORT).show()
                    airDistance.activityAirDistanceBinding.clProgressView.setVisibility(View.GONE)
                } else if (destAirport == null) {
                    Toast.makeText(airDistance, "Please enter valid Destination", Toast.LENGTH_SHORT).show()
                    airDistance.activityAirDistanceBinding.clProgressView.setVisibility(View.GONE)
                } else {
                    val startMarkerOptions: MarkerOptions = MarkerOptions()
                    startMarkerOptions.position(originAirport)
                    startMarkerOptions.title(origin)
                    airDistance._googleMap?.addMarker(startMarkerOptions)
                    val endMarkerOptions = MarkerOptions()
                    endMarkerOptions.position(destAirport)
                    endMarkerOptions.title(destination)
                    airDistance._googleMap?.addMarker(endMarkerOptions)
                    // Straight blue segment, 5 pixels wide, between the two geocoded points.
                    val polylineOptions = PolylineOptions().add(originAirport, destAirport).width(5f).color(Color.BLUE)
                    airDistance._googleMap?.addPolyline(polylineOptions)
                    // The distance is always computed in miles; conversion to kilometres happens
                    // only when the text is set.
                    val distanceInMiles = airDistance.distance(
                            originAirport.latitude,
                            originAirport.longitude,
                            destAirport.latitude,
                            destAirport.longitude
                    )
                    Log.d(logKey, distanceInMiles.toString())
                    airDistance.activityAirDistanceBinding.clProgressView.setVisibility(View.GONE)
                    // The input form zooms out first. After 250 ms the delayed step shows the
                    // result panel, marks the result as showing and moves the camera to the origin
                    // at zoom level 5.
                    zoomOutView(airDistance.activityAirDistanceBinding.clInputFields, airDistance, 250)
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            airDistance.isDistanceCalculated = true
                            airDistance.activityAirDistanceBinding.clOutput.setVisibility(View.VISIBLE)
                            zoomInView(airDistance.activityAirDistanceBinding.clOutput, airDistance, 250)
                            airDistance._googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(originAirport, 5f))
                        }
                    }, 250)
                    // The result labels read the text fields again instead of using origin and
                    // destination, so they show whatever the fields hold at this moment.
                    airDistance.activityAirDistanceBinding.tvOriginResult
                            .setText(airDistance.activityAirDistanceBinding.etOrigin.getText().toString())
                    airDistance.activityAirDistanceBinding.tvDestinationResult
                            .setText(airDistance.activityAirDistanceBinding.etDestination.getText().toString())
                    // isDistanceKm chooses the unit. Miles times 1.609 gives kilometres, so 100
                    // miles shows as "160.90Km" in kilometre mode and as "100.00M" otherwise.
                    if (isDistanceKm(airDistance)) {
                        airDistance.activityAirDistanceBinding.tvKMs
                                .setText(String.format("%.2f", distanceInMiles * 1.609) + "Km")
                    } else {
                        airDistance.activityAirDistanceBinding.tvKMs
                                .setText(String.format("%.2f", distanceInMiles) + "M")
                    }
                }
            }
        }
    }
}
