/*
 * Wraps a single country title string. The no-argument constructor leaves it null until setTitle
 * is called.
 */
package flight.tracker.flightradar.free.liveflighttracker.model;

public class CountryClass {

    private String strTitle;

    public CountryClass() {
    }

    public CountryClass(String strTitle) {
        this.strTitle = strTitle;
    }

    public String getTitle() {
        return strTitle;
    }

    public void setTitle(String strTitle) {
        this.strTitle = strTitle;
    }

}
