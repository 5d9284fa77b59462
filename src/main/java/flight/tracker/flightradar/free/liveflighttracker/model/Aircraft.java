/*
 * Four public string fields, each null until a caller assigns it directly.
 */
package flight.tracker.flightradar.free.liveflighttracker.model;

public class Aircraft {
    public String iataCode;
    public String icao24;
    public String icaoCode;
    public String regNumber;
}
