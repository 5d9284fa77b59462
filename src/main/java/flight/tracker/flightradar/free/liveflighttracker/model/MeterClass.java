/*
 * Holds one display label and its value text. Both are fixed at construction, since the fields are
 * private and there are no setters.
 */
package flight.tracker.flightradar.free.liveflighttracker.model;

public class MeterClass {

    private String strDisplayName;
    private String strDisplayData;

    public MeterClass(String strDisplayName, String strDisplayData) {
        this.strDisplayName = strDisplayName;
        this.strDisplayData = strDisplayData;
    }

    public String getStrDisplayData() {
        return strDisplayData;
    }

    public String getStrDisplayName() {
        return strDisplayName;
    }

}
