package flight.tracker.flightradar.free.liveflighttracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import flight.tracker.flightradar.free.liveflighttracker.R;

/**
 * Built by DataBinderMapperImpl for a root tagged "layout/altitude_activity_0". The included top
 * bar (id topBar, its root tagged "layout/top_bar_0") gets its own binding. The layout has no
 * variables or expressions, so there is nothing to bind.
 */
public class AltitudeActivityBindingImpl extends AltitudeActivityBinding {

    public AltitudeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The argument order must match the AltitudeActivityBinding constructor: progress view,
        // top bar binding, then the two text views. The top bar gets its own binding built over
        // the included view.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.clProgressView),
                DataBindingUtil.bind(root.findViewById(R.id.topBar), bindingComponent),
                root.findViewById(R.id.tvAltitude),
                root.findViewById(R.id.tvLatLngAltitude));
        // Lets DataBindingUtil.getBinding(root) find this instance.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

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
     * No variable id is accepted, so this is always false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
