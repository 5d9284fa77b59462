package flight.tracker.flightradar.free.liveflighttracker;

/**
 * Trigger class for data binding code generation.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
