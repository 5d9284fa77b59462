/*
 * Serves as a map clustering item: the clustering library reads getPosition and getTitle, and
 * getSnippet always yields null. The marker position is held in latLongPosition, which only the
 * two coordinate-taking constructors set; the no-argument constructor leaves it null. The separate
 * dLat and dLng fields back getLat and getLng and are written only by setLat and setLng, so they
 * start at 0.0, and changing them never moves the marker.
 */
package flight.tracker.flightradar.free.liveflighttracker.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class ItemClass implements ClusterItem {
    String strCountry;
    String strRegion;
    String strAlt;
    String strCodeIATA;
    String strCodeICAO;
    String strCodeSYNOP;
    String strLatDisplayName;
    String strLngDisplayName;
    String strFavoriteDate;
    String strTitle;
    double dLat;
    double dLng;
    /**
     * Fixed at construction, because no setter replaces it.
     */
    LatLng latLongPosition;
    String strCountryId;
    int intIsFavorite = 0;

    public ItemClass() {
    }

    /**
     * The parameters shadow the fields, so only the position is set. For example, new
     * ItemClass(48.1, 11.5) gives getPosition() of 48.1,11.5, but getLat() still returns 0.0.
     */
    public ItemClass(double dLat, double dLng) {
        latLongPosition = new LatLng(dLat, dLng);
    }

    /**
     * Codes other than ICAO, country, region and altitude stay null until their setters run. The
     * favorite flag is stored exactly as passed.
     */
    public ItemClass(String strTitle, String strCodeICAO, double dLat, double dLng, String strLatDisplayName, String strLngDisplayName, int isFavorite) {
        this.strTitle = strTitle;
        this.strCodeICAO = strCodeICAO;
        this.strLatDisplayName = strLatDisplayName;
        this.strLngDisplayName = strLngDisplayName;
        this.intIsFavorite = isFavorite;
        latLongPosition = new LatLng(dLat, dLng);
    }

    public String getAlt() {
        return strAlt;
    }

    public String getCodeIATA() {
        return strCodeIATA;
    }

    public String getCodeICAO() {
        return strCodeICAO;
    }

    public String getCodeSYNOP() {
        return strCodeSYNOP;
    }

    public String getCountry() {
        return strCountry;
    }

    public String getCountryId() {
        return strCountryId;
    }

    public String getFavoriteDate() {
        return strFavoriteDate;
    }

    public int getIsFavorite() {
        return intIsFavorite;
    }

    public double getLat() {
        return dLat;
    }

    public String getLatDisplayName() {
        return strLatDisplayName;
    }

    public double getLng() {
        return dLng;
    }

    public String getLngDisplayName() {
        return strLngDisplayName;
    }

    /**
     * Returns the same LatLng instance on every call, or null after the no-argument constructor.
     */
    @Override
    public LatLng getPosition() {
        return latLongPosition;
    }

    public String getRegion() {
        return strRegion;
    }

    @Override
    public String getSnippet() {
        // No item offers snippet text.
        return null;
    }

    @Override
    public String getTitle() {
        return strTitle;
    }

    public void setAlt(String strAlt) {
        this.strAlt = strAlt;
    }

    public void setCodeIATA(String strCodeIATA) {
        this.strCodeIATA = strCodeIATA;
    }

    public void setCodeICAO(String strCodeICAO) {
        this.strCodeICAO = strCodeICAO;
    }

    public void setCodeSYNOP(String strCodeSYNOP) {
        this.strCodeSYNOP = strCodeSYNOP;
    }

    public void setCountry(String strCountry) {
        this.strCountry = strCountry;
    }

    public void setCountryId(String strCountryId) {
        this.strCountryId = strCountryId;
    }

    public void setFavoriteDate(String strFavoriteDate) {
        this.strFavoriteDate = strFavoriteDate;
    }

    public void setIsFavorite(int intIsFavorite) {
        this.intIsFavorite = intIsFavorite;
    }

    public void setLat(double dLat) {
        this.dLat = dLat;
    }

    public void setLatDisplayName(String strLatDisplayName) {
        this.strLatDisplayName = strLatDisplayName;
    }

    public void setLng(double dLng) {
        this.dLng = dLng;
    }

    public void setLngDisplayName(String strLngDisplayName) {
        this.strLngDisplayName = strLngDisplayName;
    }

    public void setRegion(String strRegion) {
        this.strRegion = strRegion;
    }

    public void setTitle(String strTitle) {
        this.strTitle = strTitle;
    }
}
