/*
 * Two public code strings for a departure, each null until assigned.
 */
package flight.tracker.flightradar.free.liveflighttracker.model;

public class Departure {
    public String iataCode;
    public String icaoCode;
}
