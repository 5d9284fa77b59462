package flight.tracker.flightradar.free.liveflighttracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import flight.tracker.flightradar.free.liveflighttracker.R;

/**
 * Built by DataBinderMapperImpl for a root tagged "layout/air_distance_activity_0". The included
 * top bar (id topBar, its root tagged "layout/top_bar_0") gets its own binding. The layout has no
 * variables or expressions, so there is nothing to bind.
 */
public class AirDistanceActivityBindingImpl extends AirDistanceActivityBinding {

    public AirDistanceActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields, so onFieldChange never gets one to handle. The views
        // must come in the order the superclass constructor lists its parameters. The included top
        // bar is passed as its own binding, not as a View.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.btnCalculate),
                root.findViewById(R.id.btnClose),
                root.findViewById(R.id.clInputFields),
                root.findViewById(R.id.clOutput),
                root.findViewById(R.id.clProgressView),
                root.findViewById(R.id.etDestination),
                root.findViewById(R.id.etOrigin),
                DataBindingUtil.bind(root.findViewById(R.id.topBar), bindingComponent),
                root.findViewById(R.id.tvDestinationResult),
                root.findViewById(R.id.tvKMs),
                root.findViewById(R.id.tvOriginResult));
        // Tags the root with this binding, so DataBindingUtil.getBinding(root) returns it rather
        // than building a second one.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * With no variables nothing can become dirty, so this is always false and executeBindings has
     * no work.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every variable id is refused with false, since the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
