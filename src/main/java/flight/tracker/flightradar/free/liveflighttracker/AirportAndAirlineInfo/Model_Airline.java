/*
 * Holds an airline's code, Icao and name as plain strings set through paired accessors.
 */
package flight.tracker.flightradar.free.liveflighttracker.AirportAndAirlineInfo;

public class Model_Airline {

    /**
     * These fields have package access, so classes in this package can read or write them without
     * the accessors.
     */
    String _str_Code;
    String _str_Icao;
    String _str_Name;

    public String getCode()
    {
        return this._str_Code;
    }

    public void setCode(String value)
    {
        this._str_Code = value;
    }


    public String getIcao()
    {
        return this._str_Icao;
    }

    public void setIcao(String value)
    {
        this._str_Icao = value;
    }


    public String getName()
    {
        return this._str_Name;
    }

    public void setName(String value)
    {
        this._str_Name = value;
    }

}
