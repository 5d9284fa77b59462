/*
 * Holds one airport record for selection as private strings. These include code, Icao, name,
 * place, contact fields, position, Carriers, DirectFlights, Elev, RunwayLength, Type, Tz and
 * Woeid. Every value goes in and out through a getter and setter pair unchanged, with no parsing
 * and no checks.
 */
package flight.tracker.flightradar.free.liveflighttracker.AirportAndAirlineInfo;

public class Model_AirportsSelect {



    private String _str_Carriers;
    private String _str_City;
    private String _str_Code;
    private String _str_Country;
    private String _str_DirectFlights;
    private String _str_Elev;
    private String _str_Email;
    private String _str_Icao;
    /**
     * Lat and Lon are Strings here, unlike the double fields of Model_AirportDetail. Any numeric
     * use needs parsing and must handle null or text that cannot be parsed.
     */
    private String _str_Lat;
    private String _str_Lon;
    private String _str_Name;
    private String _str_Phone;
    private String _str_RunwayLength;
    private String _str_State;
    private String _str_Url;
    private String _str_Woeid;
    /**
     * Type and Tz are also kept as raw text, with no fixed set of allowed values checked here.
     */
    private String _str_Type;
    private String _str_Tz;

    public String getCarriers()
    {
        return this._str_Carriers;
    }

    public void setCarriers(String value)
    {
        this._str_Carriers = value;
    }

    public String getCity()
    {
        return this._str_City;
    }

    public void setCity(String value)
    {
        this._str_City = value;
    }


    public String getCode()
    {
        return this._str_Code;
    }

    public void setCode(String value)
    {
        this._str_Code = value;
    }


    public String getCountry()
    {
        return this._str_Country;
    }

    public void setCountry(String value)
    {
        this._str_Country = value;
    }


    /**
     * The accessor name uses an underscore, Direct_flights, but the field is _str_DirectFlights. A
     * search by field name will not find this accessor.
     */
    public String getDirect_flights()
    {
        return this._str_DirectFlights;
    }

    public void setDirect_flights(String value)
    {
        this._str_DirectFlights = value;
    }

    public String getElev()
    {
        return this._str_Elev;
    }

    public void setElev(String value)
    {
        this._str_Elev = value;
    }


    public String getEmail()
    {
        return this._str_Email;
    }

    public void setEmail(String value)
    {
        this._str_Email = value;
    }


    public String getIcao()
    {
        return this._str_Icao;
    }

    public void setIcao(String value)
    {
        this._str_Icao = value;
    }

    public String getLat()
    {
        return this._str_Lat;
    }

    public void setLat(String value)
    {
        this._str_Lat = value;
    }


    public String getLon()
    {
        return this._str_Lon;
    }

    public void setLon(String value)
    {
        this._str_Lon = value;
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


    /**
     * Here too the accessor uses Runway_length while the field is _str_RunwayLength.
     */
    public String getRunway_length()
    {
        return this._str_RunwayLength;
    }

    public void setRunway_length(String value)
    {
        this._str_RunwayLength = value;
    }


    public String getState()
    {
        return this._str_State;
    }

    /**
     * This setter stores the value as is, like the others. An empty string and null are both kept
     * unchanged.
     */
    public void setState(String value){
        this._str_State = value;
    }

    public String getType()
    {
        return this._str_Type;
    }

    public void setType(String value){
        this._str_Type = value;
    }

    public String getTz()
    {
        return this._str_Tz;
    }

    public void setTz(String value){
        this._str_Tz = value;
    }

    public String getUrl()
    {
        return this._str_Url;
    }

    public void setUrl(String value)
    {
        this._str_Url = value;
    }


    public String getWoeid()
    {
        return this._str_Woeid;
    }

    public void setWoeid(String value)
    {
        this._str_Woeid = value;
    }

}
