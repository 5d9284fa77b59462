/*
 * Binds a list of Model_FlightDetail into RecyclerView rows showing flight number, status,
 * departure date, origin and destination split into name and bracketed code, and scheduled and
 * actual times. Times arrive as strings in "dd/MMM/yyyy hh:mm a" form and are reformatted into
 * date-only or time-only text. "N/A" is passed through unchanged, and parse failures also show as
 * "N/A". A row tap goes to the supplied OnItemClickListener with the row's layout position.
 */
package flight.tracker.flightradar.free.liveflighttracker.FlightSchedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flight.tracker.flightradar.free.liveflighttracker.R;
import flight.tracker.flightradar.free.liveflighttracker.Utils.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Adapter_FlightStatus extends RecyclerView.Adapter<Adapter_FlightStatus.FlightViewHolder> {

    /**
     * The caller's list is kept by reference, not copied; its size is the item count.
     */
    private List<Model_FlightDetail> _model_flightDetailList;
    private Context _context;
    OnItemClickListener _onItemClickListener;

    public Adapter_FlightStatus(Context context,
                                List<Model_FlightDetail> flightList, OnItemClickListener onItemClickListener) {
        _model_flightDetailList = flightList;
        _context = context;
        _onItemClickListener = onItemClickListener;
    }

    @Override
    public Adapter_FlightStatus.FlightViewHolder onCreateViewHolder(ViewGroup parent,
                                                                   int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_flight_status, parent, false);
        return new Adapter_FlightStatus.FlightViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FlightViewHolder holder, final int position) {
        holder._tv_FlightNo.setText(_model_flightDetailList.get(position).getFlightNumber());
        holder._tv_FlightStatus.setText(_model_flightDetailList.get(position).getFlightStatus());
        holder._tv_Date.setText(convertDate(_model_flightDetailList.get(position).getSchDep()));
        // Splits at every "(", so "London (LHR)" gives "London " and "LHR)" and the code shows as
        // "(LHR)"; each city string must contain "(" for index 1 to exist.
        String[] splitFromString = _model_flightDetailList.get(position).getFromCity().split("\\(");
        holder._tv_FromCityCode.setText("(" + splitFromString[1]);
        holder._tv_FromCityName.setText(splitFromString[0]);
        String[] splitToString = _model_flightDetailList.get(position).getToCity().split("\\(");
        holder._tv_ToCityCode.setText("(" + splitToString[1]);
        holder._tv_ToCityName.setText(splitToString[0]);
        // "N/A" is matched before parsing; each time string must be non-null, since equals is
        // called on it.
        holder._tv_FromSchDep.setText(_model_flightDetailList.get(position).getSchDep().equals("N/A") ? "N/A" : convertTime(_model_flightDetailList.get(position).getSchDep()));
        holder._tv_FromActDep.setText(_model_flightDetailList.get(position).getActualDep().equals("N/A") ? "N/A" : convertTime(_model_flightDetailList.get(position).getActualDep()));
        holder._tv_ToSchArr.setText(_model_flightDetailList.get(position).getSchArrival().equals("N/A") ? "N/A" : convertTime(_model_flightDetailList.get(position).getSchArrival()));
        holder._tv_ToActArr.setText(_model_flightDetailList.get(position).getActualArrival().equals("N/A") ? "N/A" : convertTime(_model_flightDetailList.get(position).getActualArrival()));
    }

    /**
     * Parses with an English-locale "dd/MMM/yyyy hh:mm a" pattern and keeps only "dd MMM yyyy";
     * the output uses the device default locale, so month names follow the device language. Any
     * exception, including null input, returns "N/A".
     */
    public String convertDate(String dateTime) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MMM/yyyy hh:mm a", Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
            Date date = inputFormat.parse(dateTime);
            return outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "N/A";
    }

    /**
     * Same parse as convertDate but keeps only the 12-hour time, so input ending "02:30 PM"
     * becomes "02:30 PM"; failures return "N/A".
     */
    public String convertTime(String dateTime) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MMM/yyyy hh:mm a", Locale.ENGLISH);
            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");
            Date date = inputFormat.parse(dateTime);
            return outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "N/A";
    }

    @Override
    public int getItemCount() {
        return _model_flightDetailList.size();
    }

    /**
     * Looks up each row's views once; the two city names are set selected, which a
     * marquee-ellipsized TextView needs in order to scroll.
     */
    public class FlightViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView _tv_FlightNo, _tv_Date, _tv_FlightStatus, _tv_FromCityCode, _tv_FromCityName, _tv_ToCityCode, _tv_ToCityName;
        LinearLayout _ll_MainView;
        TextView _tv_FromSchDep, _tv_FromActDep, _tv_ToSchArr, _tv_ToActArr;

        FlightViewHolder(View v) {
            super(v);
            _tv_FlightNo = v.findViewById(R.id._tv_FlightNo);
            _tv_Date = v.findViewById(R.id._tv_Date);
            _tv_FlightStatus = v.findViewById(R.id._tv_FlightStatus);
            _tv_FromCityCode = v.findViewById(R.id._tv_FromCityCode);
            _tv_FromCityName = v.findViewById(R.id._tv_FromCityName);
            _tv_FromCityName.setSelected(true);
            _tv_ToCityCode = v.findViewById(R.id._tv_ToCityCode);
            _tv_ToCityName = v.findViewById(R.id._tv_ToCityName);
            _tv_ToCityName.setSelected(true);
            _tv_FromSchDep = v.findViewById(R.id._tv_FromSchDep);
            _tv_FromActDep = v.findViewById(R.id._tv_FromActDep);
            _tv_ToSchArr = v.findViewById(R.id._tv_ToSchArr);
            _tv_ToActArr = v.findViewById(R.id._tv_ToActArr);
            _ll_MainView = v.findViewById(R.id._ll_MainView);
            // Only the main layout forwards taps; getLayoutPosition is read at tap time, so it
            // reflects the row's current place rather than its place at bind time.
            _ll_MainView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            _onItemClickListener.OnClick(v,getLayoutPosition());
        }
    }
}
