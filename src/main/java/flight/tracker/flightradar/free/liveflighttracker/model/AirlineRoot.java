/*
 * The public fields are null until set. Within this package the field type System resolves to the
 * model System class, not java.lang.System.
 */
package flight.tracker.flightradar.free.liveflighttracker.model;

/**
 * Groups one flight's parts.
 */
public class AirlineRoot {
    public Aircraft aircraft;
    public Airline airline;
    public Arrival arrival;
    public Departure departure;
    public Flight flight;
    public Geography geography;
    public Speed speed;
    public String status;
    public System system;
}
