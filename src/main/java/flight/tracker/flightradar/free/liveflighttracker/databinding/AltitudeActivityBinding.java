/*
 * Holds typed references to the altitude screen's views: a progress panel, the included top bar
 * and two text views. A subclass constructor finds each view and passes it up, and the final
 * fields keep them for the binding's life. inflate goes through DataBindingUtil rather than
 * calling a constructor, so the layout's root tag decides which concrete binding is built.
 */
package flight.tracker.flightradar.free.liveflighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import flight.tracker.flightradar.free.liveflighttracker.R;

/**
 * Binding of R.layout.altitude_activity.
 */
public abstract class AltitudeActivityBinding extends ViewDataBinding {

    @NonNull
    public final View clProgressView;

    /**
     * A binding of its own rather than a View, so the bar's menu button and title are reached
     * through topBar.btnMenu and topBar.tvTitle.
     */
    @NonNull
    public final TopBarBinding topBar;

    @NonNull
    public final TextView tvAltitude;

    @NonNull
    public final TextView tvLatLngAltitude;

    protected AltitudeActivityBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                      View clProgressView, TopBarBinding topBar, TextView tvAltitude,
                                      TextView tvLatLngAltitude) {
        // _localFieldCount is the number of observed fields the binding tracks;
        // AltitudeActivityBindingImpl passes 0 because the layout binds no expressions.
        super(_bindingComponent, _root, _localFieldCount);
        this.clProgressView = clProgressView;
        this.topBar = topBar;
        this.tvAltitude = tvAltitude;
        this.tvLatLngAltitude = tvLatLngAltitude;
    }

    /**
     * Inflates the layout without a parent; DataBindingUtil builds the binding through the app's
     * DataBinderMapperImpl.
     */
    @NonNull
    public static AltitudeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent with attachToRoot false leaves the caller to attach the root, for
        // example through setContentView.
        return DataBindingUtil.inflate(inflater, R.layout.altitude_activity, null, false);
    }
}
