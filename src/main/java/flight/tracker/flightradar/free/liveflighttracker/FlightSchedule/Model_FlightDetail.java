/*
 * Serializable holder for one flight's details: identifiers, airline, origin and destination
 * airport, gate, terminal, city, time zone and coordinates, the scheduled and actual departure and
 * arrival times, aircraft data and status. Every field is package-private with a plain getter and
 * setter and no validation. Java serialization needs every field to be serializable, and Strings
 * and doubles are.
 */
package flight.tracker.flightradar.free.liveflighttracker.FlightSchedule;

import java.io.Serializable;

public class Model_FlightDetail implements Serializable {
    /**
     * Strings stay null until set; Adapter_FlightStatus expects the city fields to contain "(" and
     * the four time fields to be non-null, holding either "N/A" or text in "dd/MMM/yyyy hh:mm a"
     * form.
     */
    String _str_FlightId, _str_FlightNumber, _str_AirlineCode, _str_AirlineName, _str_FromAirportName, _str_ToAirportName,
            _str_FromGate, _str_ToGate, _str_FromTerminal, _str_ToTerminal, _str_SchDep, _str_ActualDep,
            _str_SchArrival, _str_ActualArrival, _str_AircraftName, _str_AircraftReg, _str_AircraftUrl, _str_FlightStatus,
            _str_FromTimeZone, _str_ToTimeZone, _str_FromCity, _str_ToCity,_str_AirlineIcao;
    /**
     * Coordinates default to 0.0 when never set, which reads the same as a real zero latitude or
     * longitude.
     */
    double _d_ToLat, _d_ToLon, _d_FromLat, _d_FromLon;

    /**
     * Read by the adapter, which shows "N/A" as is and otherwise reduces the value to its time of
     * day.
     */
    public String getActualArrival() {
        return _str_ActualArrival;
    }

    public String getActualDep() {
        return _str_ActualDep;
    }

    public String getAircraftName() {
        return _str_AircraftName;
    }

    public String getAircraftReg() {
        return _str_AircraftReg;
    }

    public String getAircraftUrl() {
        return _str_AircraftUrl;
    }

    public String getAirlineCode() {
        return _str_AirlineCode;
    }

    public String getAirlineName() {
        return _str_AirlineName;
    }

    public String getFlightId() {
        return _str_FlightId;
    }

    public String getFlightNumber() {
        return _str_FlightNumber;
    }

    public String getFlightStatus() {
        return _str_FlightStatus;
    }

    public String getFromAirportName() {
        return _str_FromAirportName;
    }

    /**
     * The adapter splits this at "(" into a city name and a bracketed code.
     */
    public String getFromCity() {
        return _str_FromCity;
    }

    public String getFromGate() {
        return _str_FromGate;
    }

    public double getFromLat() {
        return _d_FromLat;
    }

    public double getFromLon() {
        return _d_FromLon;
    }

    public String getFromTerminal() {
        return _str_FromTerminal;
    }

    public String getFromTimeZone() {
        return _str_FromTimeZone;
    }

    /**
     * Compared with "N/A" and otherwise parsed into a time when a row is bound.
     */
    public String getSchArrival() {
        return _str_SchArrival;
    }

    /**
     * Feeds both the row's date and its scheduled departure time in the adapter.
     */
    public String getSchDep() {
        return _str_SchDep;
    }

    public String getToAirportName() {
        return _str_ToAirportName;
    }

    public String getToCity() {
        return _str_ToCity;
    }

    public String getToGate() {
        return _str_ToGate;
    }

    public double getToLat() {
        return _d_ToLat;
    }

    public double getToLon() {
        return _d_ToLon;
    }

    public String getToTerminal() {
        return _str_ToTerminal;
    }

    public String getToTimeZone() {
        return _str_ToTimeZone;
    }

    public String getAirlineIcao() {
        return _str_AirlineIcao;
    }

    public void setActualArrival(String _str_ActualArrival) {
        this._str_ActualArrival = _str_ActualArrival;
    }

    public void setActualDep(String _str_ActualDep) {
        this._str_ActualDep = _str_ActualDep;
    }

    public void setAircraftName(String _str_AircraftName) {
        this._str_AircraftName = _str_AircraftName;
    }

    public void setAircraftReg(String _str_AircraftReg) {
        this._str_AircraftReg = _str_AircraftReg;
    }

    public void setAircraftUrl(String _str_AircraftUrl) {
        this._str_AircraftUrl = _str_AircraftUrl;
    }

    public void setAirlineCode(String _str_AirlineCode) {
        this._str_AirlineCode = _str_AirlineCode;
    }

    public void setAirlineName(String _str_AirlineName) {
        this._str_AirlineName = _str_AirlineName;
    }

    public void setFlightId(String _str_FlightId) {
        this._str_FlightId = _str_FlightId;
    }

    public void setFlightNumber(String _str_FlightNumber) {
        this._str_FlightNumber = _str_FlightNumber;
    }

    public void setFlightStatus(String _str_FlightStatus) {
        this._str_FlightStatus = _str_FlightStatus;
    }

    public void setFromAirportName(String _str_FromAirportName) {
        this._str_FromAirportName = _str_FromAirportName;
    }

    /**
     * The stored text should include "(" followed by a code, or binding this flight in the adapter
     * fails.
     */
    public void setFromCity(String _str_FromCity) {
        this._str_FromCity = _str_FromCity;
    }

    public void setFromGate(String _str_FromGate) {
        this._str_FromGate = _str_FromGate;
    }

    public void setFromLat(double _d_FromLat) {
        this._d_FromLat = _d_FromLat;
    }

    public void setFromLon(double _d_FromLon) {
        this._d_FromLon = _d_FromLon;
    }

    public void setFromTerminal(String _str_FromTerminal) {
        this._str_FromTerminal = _str_FromTerminal;
    }

    public void setFromTimeZone(String _str_FromTimeZone) {
        this._str_FromTimeZone = _str_FromTimeZone;
    }

    public void setSchArrival(String _str_SchArrival) {
        this._str_SchArrival = _str_SchArrival;
    }

    /**
     * Store "N/A" or text in "dd/MMM/yyyy hh:mm a" form; any other non-null text shows as "N/A"
     * after parsing fails.
     */
    public void setSchDep(String _str_SchDep) {
        this._str_SchDep = _str_SchDep;
    }

    public void setToAirportName(String _str_ToAirportName) {
        this._str_ToAirportName = _str_ToAirportName;
    }

    public void setToCity(String _str_ToCity) {
        this._str_ToCity = _str_ToCity;
    }

    public void setToGate(String _str_ToGate) {
        this._str_ToGate = _str_ToGate;
    }

    public void setToLat(double _d_ToLat) {
        this._d_ToLat = _d_ToLat;
    }

    public void setToLon(double _d_ToLon) {
        this._d_ToLon = _d_ToLon;
    }

    public void setToTerminal(String _str_ToTerminal) {
        this._str_ToTerminal = _str_ToTerminal;
    }

    public void setToTimeZone(String _str_ToTimeZone) {
        this._str_ToTimeZone = _str_ToTimeZone;
    }

    public void setAirlineIcao(String _str_AirlineIcao) {
        this._str_AirlineIcao = _str_AirlineIcao;
    }
}
