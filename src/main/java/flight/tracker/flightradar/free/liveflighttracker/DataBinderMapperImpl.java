/*
 * Maps layout resource ids and root-view tags to the generated binding classes for three layouts.
 * getDataBinder turns a layout id into a small internal constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag against the expected "layout/<name>_0" string
 * and only then builds the binding. getLayoutId goes the other way, from tag string to resource
 * id, through InnerLayoutIdLookup, so a new layout has to be added to both tables and to the
 * switch. collectDependencies reports the library's base-adapters mapper as the one dependency.
 */
package flight.tracker.flightradar.free.liveflighttracker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flight.tracker.flightradar.free.liveflighttracker.databinding.AirDistanceActivityBindingImpl;
import flight.tracker.flightradar.free.liveflighttracker.databinding.AltitudeActivityBindingImpl;
import flight.tracker.flightradar.free.liveflighttracker.databinding.TopBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_AIRDISTANCEACTIVITY = 1;
    private static final int LAYOUT_ALTITUDEACTIVITY = 2;
    private static final int LAYOUT_TOPBAR = 3;
    /**
     * Keys are layout resource ids and values are the LAYOUT_ constants above; all values must stay
     * above zero, since zero means "not found".
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.air_distance_activity, LAYOUT_AIRDISTANCEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.altitude_activity, LAYOUT_ALTITUDEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_bar, LAYOUT_TOPBAR);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so an unknown layout id gives 0 and
        // falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag throws instead of returning null, so a view
            // inflated without binding tags fails at once.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_AIRDISTANCEACTIVITY:
                    // The tag must match exactly; a view tagged for a different layout or variant
                    // throws IllegalArgumentException rather than getting the wrong binding class.
                    if ("layout/air_distance_activity_0".equals(tag)) {
                        return new AirDistanceActivityBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for air_distance_activity is invalid. Received: " + tag);
                case LAYOUT_ALTITUDEACTIVITY:
                    if ("layout/altitude_activity_0".equals(tag)) {
                        return new AltitudeActivityBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for altitude_activity is invalid. Received: " + tag);
                case LAYOUT_TOPBAR:
                    if ("layout/top_bar_0".equals(tag)) {
                        return new TopBarBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for top_bar is invalid. Received: " + tag);
            }
        }
        // Reached only for unregistered layout ids; a registered id either returns a binding or
        // throws above.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // None of the three layouts has a case in this multi-view path, so a registered id with a
        // tagged first view still returns null; only a missing tag throws.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag is treated like an unknown one and yields 0.
        if (tag == null) {
            return 0;
        }
        tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // 0 signals "not found"; otherwise the boxed resource id is unboxed.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0, "_all", is registered, so any other id gives null from SparseArray.get.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        static {
            sKeys = new SparseArray<String>(1);
            sKeys.put(0, "_all");
        }

        private InnerBrLookup() {
        }
    }

    /**
     * Keys are the same tag strings that getDataBinder compares against; they must stay in step
     * with those literals and with INTERNAL_LAYOUT_ID_LOOKUP.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys;

        static {
            sKeys =
                    new HashMap<String, Integer>(3);
            sKeys.put("layout/air_distance_activity_0", R.layout.air_distance_activity);
            sKeys.put("layout/altitude_activity_0", R.layout.altitude_activity);
            sKeys.put("layout/top_bar_0", R.layout.top_bar);
        }

        private InnerLayoutIdLookup() {
        }
    }
}
