package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it hands over to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        // Registers the app package's mapper, which builds the bindings of this app's layouts.
        addMapper(new flight.tracker.flightradar.free.liveflighttracker.DataBinderMapperImpl());
    }
}
