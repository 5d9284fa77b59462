/*
 * Three public string identifiers for a flight, each null until assigned.
 */
package flight.tracker.flightradar.free.liveflighttracker.model;

public class Flight {
    public String iataNumber;
    public String icaoNumber;
    public String number;
}
