/*
 * Three public doubles, all 0.0 until set. isGround is numeric here, not boolean.
 */
package flight.tracker.flightradar.free.liveflighttracker.model;

public class Speed {
    public double horizontal;
    public double isGround;
    public double vspeed;
}
