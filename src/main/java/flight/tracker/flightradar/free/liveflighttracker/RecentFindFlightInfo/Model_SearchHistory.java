/*
 * Holds one search-history row in memory, with fields matching the table's id, value, date_time
 * and type columns. The setters store values without checks, so a null or unsplittable value
 * passes through to the adapter.
 */
package flight.tracker.flightradar.free.liveflighttracker.RecentFindFlightInfo;

public class Model_SearchHistory
{
    int _int_id;
    String _str_value, _str_date_time, _str_type;

    public String getDate_time() {
        return _str_date_time;
    }

    public int getId() {
        return _int_id;
    }

    public String getType() {
        return _str_type;
    }

    public String getValue() {
        return _str_value;
    }

    public void setDate_time(String _str_date_time) {
        this._str_date_time = _str_date_time;
    }

    public void setId(int _int_id) {
        this._int_id = _int_id;
    }

    public void setType(String _str_type) {
        this._str_type = _str_type;
    }

    public void setValue(String _str_value) {
        this._str_value = _str_value;
    }
}
