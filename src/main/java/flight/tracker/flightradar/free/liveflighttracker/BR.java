/*
 * Holds the binding-variable ids, of which only _all exists.
 */
package flight.tracker.flightradar.free.liveflighttracker;

public class BR {
    public static final int _all = 0;
}
