/*
 * Two public code strings for an airline, each null until assigned.
 */
package flight.tracker.flightradar.free.liveflighttracker.model;

public class Airline {
    public String iataCode;
    public String icaoCode;
}
