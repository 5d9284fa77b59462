package flight.tracker.flightradar.free.liveflighttracker.Utils

import android.content.Context
import android.content.res.Configuration
import android.preference.PreferenceManager
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

/**
 * Small helpers of the altitude and air distance screens.
 */
object Miscellaneous {

    /** Log tag of these screens; a static field for Java callers. */
    const val logKey = "LiveFlightTracker"

    /** Default shared preferences key of the distance unit: true for kilometres, false for miles. */
    private const val DISTANCE_UNIT_KM = "distance_unit_km"

    fun isDarkThemeOn(context: Context): Boolean {
        // Masks the night bits of this context's configuration. An undefined night mode counts as
        // not dark.
        return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    fun checkInternetConnection(context: Context): Boolean {
        return ConnectionVerify(context).isNetworkAvailable()
    }

    /** Kilometres unless the unit setting says otherwise. */
    fun isDistanceKm(context: Context): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(DISTANCE_UNIT_KM, true)
    }

    /** Grows the view from nothing to full size about its centre; the caller makes it visible. */
    fun zoomInView(view: View, context: Context, duration: Long) {
        // Ends at scale 1, the view's real size, so nothing has to be kept after the animation.
        val zoomIn = ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        // The duration is in milliseconds.
        zoomIn.duration = duration
        view.startAnimation(zoomIn)
    }

    /** Shrinks the view to nothing about its centre, then hides it (GONE). */
    fun zoomOutView(view: View, context: Context, duration: Long) {
        val zoomOut = ScaleAnimation(1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        zoomOut.duration = duration
        zoomOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Without GONE, the view would jump back to full size once the animation ends,
                // because the scale is not kept after it.
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        view.startAnimation(zoomOut)
    }
}
