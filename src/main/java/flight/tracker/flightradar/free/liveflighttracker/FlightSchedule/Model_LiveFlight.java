/*
 * Plain mutable holder for one live aircraft entry: registration, route, call sign, operator,
 * label, destination, origin, position, aircraft type, type and id. Each value is kept as text,
 * with a getter and setter per field and no checks or conversion.
 */
package flight.tracker.flightradar.free.liveflighttracker.FlightSchedule;

public class Model_LiveFlight {
    /**
     * Every field stays null until its setter runs; latitude and longitude are strings too, so
     * numeric use needs parsing.
     */
    String _str_Reg, _str_Route, _str_CallSign, _str_Operator, _str_Label, _str_To, _str_From, _str_Lat, _str_Lon, _str_AcType, _str_Type, _str_Id;

    public String getAcType() {
        return _str_AcType;
    }

    public String getCallSign() {
        return _str_CallSign;
    }

    public String getFrom() {
        return _str_From;
    }

    public String getId() {
        return _str_Id;
    }

    public String getLabel() {
        return _str_Label;
    }

    /**
     * Returns the latitude text exactly as stored, with no parsing or range check.
     */
    public String getLat() {
        return _str_Lat;
    }

    public String getLon() {
        return _str_Lon;
    }

    public String getOperator() {
        return _str_Operator;
    }

    public String getReg() {
        return _str_Reg;
    }

    public String getRoute() {
        return _str_Route;
    }

    public String getTo() {
        return _str_To;
    }

    public String getType() {
        return _str_Type;
    }

    public void setAcType(String _str_AcType) {
        this._str_AcType = _str_AcType;
    }

    public void setCallSign(String _str_CallSign) {
        this._str_CallSign = _str_CallSign;
    }

    public void setFrom(String _str_From) {
        this._str_From = _str_From;
    }

    public void setId(String _str_Id) {
        this._str_Id = _str_Id;
    }

    public void setLabel(String _str_Label) {
        this._str_Label = _str_Label;
    }

    public void setLat(String _str_Lat) {
        this._str_Lat = _str_Lat;
    }

    public void setLon(String _str_Lon) {
        this._str_Lon = _str_Lon;
    }

    public void setOperator(String _str_Operator) {
        this._str_Operator = _str_Operator;
    }

    public void setReg(String _str_Reg) {
        this._str_Reg = _str_Reg;
    }

    public void setRoute(String _str_Route) {
        this._str_Route = _str_Route;
    }

    public void setTo(String _str_To) {
        this._str_To = _str_To;
    }

    public void setType(String _str_Type) {
        this._str_Type = _str_Type;
    }
}
