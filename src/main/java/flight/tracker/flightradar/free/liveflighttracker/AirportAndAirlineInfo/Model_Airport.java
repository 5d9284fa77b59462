/*
 * Holds the fields of one airport as strings: city, country, ICAO code, name, state and time zone.
 * Adapter_Airport reads name, state and country from these objects to fill each row.
 */
package flight.tracker.flightradar.free.liveflighttracker.AirportAndAirlineInfo;

public class Model_Airport {



    /**
     * Fields have package access and start as null. A row whose airport has no name, state or
     * country set passes null to setText.
     */
    String _str_AirportCity;
    String _str_AirportCountry;
    String _str_AirportICAOCode;
    String _str_AirportName;
    String _str_AirportState;
    String _str_AirportTimeZone;

    public String getAirportCity()
    {
        return this._str_AirportCity;
    }

    public void setAirportCity(String value)
    {
        this._str_AirportCity = value;
    }


    public String getAirportCountry()
    {
        return this._str_AirportCountry;
    }

    public void setAirportCountry(String value)
    {
        this._str_AirportCountry = value;
    }


    /**
     * The ICAO code is stored as given, with no check on length or case.
     */
    public String getAirportICAOCode()
    {
        return this._str_AirportICAOCode;
    }

    public void setAirportICAOCode(String value)
    {
        this._str_AirportICAOCode = value;
    }

    public String getAirportName()
    {
        return this._str_AirportName;
    }

    public void setAirportName(String value)
    {
        this._str_AirportName = value;
    }


    public String getAirportState()
    {
        return this._str_AirportState;
    }

    public void setAirportState(String value)
    {
        this._str_AirportState = value;
    }

    public String getAirportTimeZone()
    {
        return this._str_AirportTimeZone;
    }

    public void setAirportTimeZone(String value)
    {
        this._str_AirportTimeZone = value;
    }

}
