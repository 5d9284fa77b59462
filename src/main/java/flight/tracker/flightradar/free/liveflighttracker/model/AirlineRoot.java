package flight.tracker.flightradar.free.liveflighttracker.model;

/**
 * Groups one flight's parts; field 29 is the JDK System type, not the model System class.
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
    public java.lang.System system;
}
