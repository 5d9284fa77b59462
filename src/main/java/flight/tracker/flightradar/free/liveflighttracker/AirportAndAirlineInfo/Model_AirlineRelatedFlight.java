/*
 * Holds one flight linked to an airline: its code and name, flight id and number, departure and
 * arrival city with their codes, and a status. Every value is a String stored as given and read
 * back through a getter and setter pair, with no checks or conversion.
 */
package flight.tracker.flightradar.free.liveflighttracker.AirportAndAirlineInfo;

public class Model_AirlineRelatedFlight {


    /**
     * A field that is never set stays null, and the getters return that null as is.
     */
    String _str_AirLineCode;
    String _str_AirLineFlightId;
    String _str_AirLineFlightNo;
    String _str_AirLineName;
    String _str_FromCity;
    String _str_FromCityCode;
    String _str_Status;
    String _str_ToCity;
    String _str_ToCityCode;

    public String getAirLineCode()
    {
        return this._str_AirLineCode;
    }

    public void setAirLineCode(String value)
    {
        this._str_AirLineCode = value;
    }


    public String getAirLineName()
    {
        return this._str_AirLineName;
    }

    public void setAirLineName(String value)
    {
        this._str_AirLineName = value;
    }


    /**
     * The flight accessors drop the AirLine prefix: getFlightId and setFlightId use
     * _str_AirLineFlightId.
     */
    public String getFlightId()
    {
        return this._str_AirLineFlightId;
    }

    public void setFlightId(String value)
    {
        this._str_AirLineFlightId = value;
    }

    /**
     * getFlightNo and setFlightNo use _str_AirLineFlightNo, which is a different field from the
     * flight id.
     */
    public String getFlightNo()
    {
        return this._str_AirLineFlightNo;
    }

    public void setFlightNo(String value)
    {
        this._str_AirLineFlightNo = value;
    }

    public String getFromCity()
    {
        return this._str_FromCity;
    }

    public void setFromCity(String value)
    {
        this._str_FromCity = value;
    }

    public String getFromCityCode()
    {
        return this._str_FromCityCode;
    }

    public void setFromCityCode(String value)
    {
        this._str_FromCityCode = value;
    }


    /**
     * Status is kept as free text. Nothing here limits it to a fixed set of values.
     */
    public String getStatus()
    {
        return this._str_Status;
    }

    public void setStatus(String value)
    {
        this._str_Status = value;
    }

    public String getToCity()
    {
        return this._str_ToCity;
    }

    public void setToCity(String value)
    {
        this._str_ToCity = value;
    }


    public String getToCityCode()
    {
        return this._str_ToCityCode;
    }

    public void setToCityCode(String value)
    {
        this._str_ToCityCode = value;
    }

}
