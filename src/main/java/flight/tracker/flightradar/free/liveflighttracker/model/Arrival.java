/*
 * Two public code strings for an arrival, each null until assigned.
 */
package flight.tracker.flightradar.free.liveflighttracker.model;

public class Arrival {
    public String iataCode;
    public String icaoCode;
}
