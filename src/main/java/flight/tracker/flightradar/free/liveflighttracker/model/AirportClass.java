/*
 * Holds one airport's names, codes, coordinates and user flags in mutable package-private fields
 * with matching getters and setters. The full constructor fills every field except isPrime and
 * region, which stay false and null until setPrime and setRegion run. getLatLng turns the two
 * stored doubles into a map coordinate on demand, so it always reflects the latest setLat and
 * setLng values.
 */
package flight.tracker.flightradar.free.liveflighttracker.model;

import com.google.android.gms.maps.model.LatLng;

public class AirportClass {

    boolean isPrime;

    String strTitle; // airport name
    String strCountry;

    String strCity;
    String strCodeICAO; // airport icao code
    String strCodeIATA; // airport iata code

    double dLng;
    double dLat;

    /**
     * strAlt and the two display-name strings are kept as text. Nothing here links them to dLat or
     * dLng, so changing a coordinate leaves its display string unchanged.
     */
    String strAlt;
    String strLatDisplayName;
    String strLngDisplayName;

    /**
     * Both integer flags start at 0, so the no-argument constructor leaves favorite and custom at
     * 0 until a setter changes them.
     */
    int intIsFavorite = 0;
    String strFavoriteDate;

    int intIsCustom = 0;
    String region;

    public AirportClass() {
    }

    /**
     * Callers pass latitude before longitude, even though dLng is assigned first below. For
     * example, passing 51.47 then -0.45 stores dLat 51.47 and dLng -0.45.
     */
    public AirportClass(String strTitle, String strCountry, String strCity,
                        String strCodeICAO, String strCodeIATA,
                        double dLat, double dLng, String strAlt,
                        String strLatDisplayName, String strLngDisplayName,
                        int intIsFavorite, String strFavoriteDate, int intIsCustom) {

        this.strTitle = strTitle;
        this.strCountry = strCountry;
        this.strCity = strCity;
        this.strCodeICAO = strCodeICAO;
        this.strCodeIATA = strCodeIATA;
        this.dLng = dLng;
        this.dLat = dLat;
        this.strAlt = strAlt;
        this.strLatDisplayName = strLatDisplayName;
        this.strLngDisplayName = strLngDisplayName;
        this.intIsFavorite = intIsFavorite;
        this.strFavoriteDate = strFavoriteDate;
        this.intIsCustom = intIsCustom;
    }

    /**
     * Builds a new LatLng on every call. The Maps LatLng constructor clamps latitude to -90..90
     * and wraps longitude into -180..180, so a stored dLng of 190 comes back here as -170 while
     * getLng still returns 190.
     */
    public LatLng getLatLng() {
        return new LatLng(getLat(), getLng());
    }

    public boolean isPrime() {
        return isPrime;
    }

    public void setPrime(boolean prime) {
        isPrime = prime;
    }

    public String getAlt() {
        return strAlt;
    }

    public String getCity() {
        return strCity;
    }

    public String getCodeIATA() {
        return strCodeIATA;
    }

    public String getCodeICAO() {
        return strCodeICAO;
    }

    public String getCountry() {
        return strCountry;
    }

    public String getFavoriteDate() {
        return strFavoriteDate;
    }

    public int getIsCustom() {
        return intIsCustom;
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

    public String getRegion() {
        return region;
    }

    public String getTitle() {
        return strTitle;
    }

    public void setAlt(String strAlt) {
        this.strAlt = strAlt;
    }

    public void setCity(String strCity) {
        this.strCity = strCity;
    }

    public void setCodeIATA(String strCodeIATA) {
        this.strCodeIATA = strCodeIATA;
    }

    public void setCodeICAO(String strCodeICAO) {
        this.strCodeICAO = strCodeICAO;
    }

    public void setCountry(String strCountry) {
        this.strCountry = strCountry;
    }

    public void setFavoriteDate(String strFavoriteDate) {
        this.strFavoriteDate = strFavoriteDate;
    }

    public void setIsCustom(int intIsCustom) {
        this.intIsCustom = intIsCustom;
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

    public void setRegion(String region) {
        this.region = region;
    }

    public void setTitle(String strTitle) {
        this.strTitle = strTitle;
    }
}
