/*
 * Holds one airport's details in private fields: names and codes, an address split into parts,
 * contact data, and a position. Strings are read and written through matching accessors, with no
 * checks or conversion.
 */
package flight.tracker.flightradar.free.liveflighttracker.AirportAndAirlineInfo;

public class Model_AirportDetail {

    private String _str_City;
    private String _str_Country;
    private String _str_CountryCode;
    private String _str_Iata;
    private String _str_Icao;
    /**
     * Latitude and longitude are primitive doubles, so an unset position reads as 0.0 and not
     * null. A caller cannot tell "not set" from a real zero coordinate.
     */
    private double _d_Lat;
    /**
     * The Location string is kept apart from _d_Lat and _d_Lon. Setting one does not change the
     * others, so they can disagree.
     */
    private String _str_Location;
    private double _d_Lon;
    private String _str_Name;
    private String _str_Phone;
    private String _str_PostalCode;
    private String _str_State;
    /**
     * The street name and street number are stored separately. Any caller that shows a full
     * address must join them itself.
     */
    private String _str_StreetName;
    private String _str_StreetNo;
    private String _str_Website;


    public String getCity()
    {
        return this._str_City;
    }

    public void setCity(String value)
    {
        this._str_City = value;
    }


    public String getCountry()
    {
        return this._str_Country;
    }

    public void setCountry(String value)
    {
        this._str_Country = value;
    }


    public String getCountryCode()
    {
        return this._str_CountryCode;
    }

    public void setCountryCode(String value)
    {
        this._str_CountryCode = value;
    }


    public String getIata()
    {
        return this._str_Iata;
    }

    public void setIata(String value)
    {
        this._str_Iata = value;
    }

    public String getIcao()
    {
        return this._str_Icao;
    }

    public void setIcao(String value)
    {
        this._str_Icao = value;
    }


    public double getLat()
    {
        return this._d_Lat;
    }

    /**
     * The value is stored as given, with no range check. A value outside −90 to 90 is kept.
     */
    public void setLat(double value)
    {
        this._d_Lat = value;
    }


    public String getLocation()
    {
        return this._str_Location;
    }

    public void setLocation(String value)
    {
        this._str_Location = value;
    }

    public double getLon()
    {
        return this._d_Lon;
    }

    /**
     * No range check here either. A value outside −180 to 180 is kept as is.
     */
    public void setLon(double value)
    {
        this._d_Lon = value;
    }


    public String getName()
    {
        return this._str_Name;
    }

    public void setName(String value)
    {
        this._str_Name = value;
    }


    public String getPhone()
    {
        return this._str_Phone;
    }

    public void setPhone(String value)
    {
        this._str_Phone = value;
    }


    public String getPostalCode()
    {
        return this._str_PostalCode;
    }

    public void setPostalCode(String value)
    {
        this._str_PostalCode = value;
    }


    public String getState()
    {
        return this._str_State;
    }

    public void setState(String value)
    {
        this._str_State = value;
    }



    public String getStreetName()
    {
        return this._str_StreetName;
    }

    public void setStreetName(String value)
    {
        this._str_StreetName = value;
    }

    public String getStreetNo()
    {
        return this._str_StreetNo;
    }

    public void setStreetNo(String value)
    {
        this._str_StreetNo = value;
    }



    public String getWebsite()
    {
        return this._str_Website;
    }

    /**
     * The website is kept as raw text and is not checked as a URL.
     */
    public void setWebsite(String value)
    {
        this._str_Website = value;
    }

}
