/*
 * Builds the top bar's binding from an inflated root by finding the menu icon and title by id and
 * handing them to TopBarBinding. There is nothing to observe or bind, so each lifecycle hook does
 * nothing or reports false.
 */
package flight.tracker.flightradar.free.liveflighttracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flight.tracker.flightradar.free.liveflighttracker.R;

/**
 * Built by DataBinderMapperImpl for a root tagged "layout/top_bar_0". The layout has no
 * variables or expressions, so there is nothing to bind.
 */
public class TopBarBindingImpl extends TopBarBinding {

    public TopBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 local field count matches the empty onFieldChange below: no observable is ever
        // registered.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.btnMenu),
                root.findViewById(R.id.tvTitle));
        // Tags the root with this binding, so DataBindingUtil.getBinding on the same view returns
        // this instance instead of building another.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With nothing bound, executePendingBindings never has work to do.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False tells the framework that no change needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, since the layout declares none.
        return false;
    }
}
