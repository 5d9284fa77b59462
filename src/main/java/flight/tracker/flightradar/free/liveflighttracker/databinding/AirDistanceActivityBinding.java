/*
 * Holds a reference to each view with an id in the air distance layout, set once by the
 * constructor, so the activity reads its views without findViewById. The class is abstract, so the
 * binding an activity receives is a concrete subclass that supplies these views.
 */
package flight.tracker.flightradar.free.liveflighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import flight.tracker.flightradar.free.liveflighttracker.R;

/**
 * Binding of R.layout.air_distance_activity.
 */
public abstract class AirDistanceActivityBinding extends ViewDataBinding {

    @NonNull
    public final View btnCalculate;

    @NonNull
    public final View btnClose;

    @NonNull
    public final View clInputFields;

    @NonNull
    public final View clOutput;

    @NonNull
    public final View clProgressView;

    @NonNull
    public final AutoCompleteTextView etDestination;

    @NonNull
    public final AutoCompleteTextView etOrigin;

    /**
     * Binding of the included top bar layout rather than a View, so the top bar's own views are
     * reached through topBar's fields.
     */
    @NonNull
    public final TopBarBinding topBar;

    @NonNull
    public final TextView tvDestinationResult;

    @NonNull
    public final TextView tvKMs;

    @NonNull
    public final TextView tvOriginResult;

    /**
     * _localFieldCount is handed on to ViewDataBinding as the number of observed fields. The view
     * arguments follow the fields in alphabetical order, and since they are positional, a subclass
     * must pass them in that order.
     */
    protected AirDistanceActivityBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                         View btnCalculate, View btnClose, View clInputFields, View clOutput,
                                         View clProgressView, AutoCompleteTextView etDestination,
                                         AutoCompleteTextView etOrigin, TopBarBinding topBar,
                                         TextView tvDestinationResult, TextView tvKMs, TextView tvOriginResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCalculate = btnCalculate;
        this.btnClose = btnClose;
        this.clInputFields = clInputFields;
        this.clOutput = clOutput;
        this.clProgressView = clProgressView;
        this.etDestination = etDestination;
        this.etOrigin = etOrigin;
        this.topBar = topBar;
        this.tvDestinationResult = tvDestinationResult;
        this.tvKMs = tvKMs;
        this.tvOriginResult = tvOriginResult;
    }

    /**
     * Inflates the layout without a parent; DataBindingUtil builds the binding through the app's
     * DataBinderMapperImpl.
     */
    @NonNull
    public static AirDistanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false the root comes back unattached, so the
        // caller must set it as content itself, e.g. setContentView(binding.getRoot()).
        return DataBindingUtil.inflate(inflater, R.layout.air_distance_activity, null, false);
    }
}
