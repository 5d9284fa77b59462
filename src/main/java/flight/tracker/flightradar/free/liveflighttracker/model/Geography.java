/*
 * Four public double fields, each 0.0 until assigned, with no range or unit checks.
 */
package flight.tracker.flightradar.free.liveflighttracker.model;

public class Geography {
    public double altitude;
    public double direction;
    public double latitude;
    public double longitude;
}
