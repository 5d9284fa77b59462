/*
 * Pairs a name with latitude and longitude kept as unparsed strings, so no number conversion or
 * range check happens here. The fields are public, so callers can read or change them directly as
 * well as through the accessors.
 */
package flight.tracker.flightradar.free.liveflighttracker.model;

public class LatLonClass {

    public String strName, strLat, strLng;

    public LatLonClass(String strName, String strLat, String strLng) {
        this.strName = strName;
        this.strLat = strLat;
        this.strLng = strLng;
    }

    public String getStrLat() {
        return strLat;
    }

    public String getStrLng() {
        return strLng;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrLat(String strLat) {
        this.strLat = strLat;
    }

    public void setStrLng(String strLng) {
        this.strLng = strLng;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }
}
