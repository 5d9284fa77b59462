/*
 * Within this package the name System refers to this class, so java.lang.System must be written
 * with its full name.
 */
package flight.tracker.flightradar.free.liveflighttracker.model;

public class System {
    public Object squawk;
    public int updated;
}
