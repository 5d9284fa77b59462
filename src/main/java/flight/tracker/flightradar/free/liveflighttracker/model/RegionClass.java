/*
 * Ties a region title to the title of its country by plain string, with no check that such a
 * country exists. The no-argument constructor leaves both fields null until the setters run.
 */
package flight.tracker.flightradar.free.liveflighttracker.model;

public class RegionClass {

    private String strTitle;
    private String strBelongsToCountry;

    public RegionClass() {
    }

    public RegionClass(String strTitle, String strBelongsToCountry) {
        this.strTitle = strTitle;
        this.strBelongsToCountry = strBelongsToCountry;
    }

    public String getBelongsToCountry() {
        return strBelongsToCountry;
    }

    public String getTitle() {
        return strTitle;
    }

    public void setBelongsToCountry(String strBelongsToCountry) {
        this.strBelongsToCountry = strBelongsToCountry;
    }

    public void setTitle(String strTitle) {
        this.strTitle = strTitle;
    }

}
