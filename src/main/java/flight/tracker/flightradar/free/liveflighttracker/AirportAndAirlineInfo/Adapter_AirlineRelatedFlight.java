/*
 * Binds AirlineRoot entries to rows that name each flight by airline IATA code plus flight number
 * and show departure and arrival as region text plus code. Region text comes from
 * DBManager.getRegion, called twice per bind with the airport codes. The logo loads through Glide
 * from the airline's code, with a plane icon as placeholder and error image. Taps report the
 * layout position to the OnItemClickListener. The list is held by reference and has no replace
 * method, so rows always come from the list given at construction.
 */
package flight.tracker.flightradar.free.liveflighttracker.AirportAndAirlineInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import flight.tracker.flightradar.free.liveflighttracker.R;
import flight.tracker.flightradar.free.liveflighttracker.Utils.OnItemClickListener;
import flight.tracker.flightradar.free.liveflighttracker.database.DBManager;
import flight.tracker.flightradar.free.liveflighttracker.model.AirlineRoot;

import java.util.List;

public class Adapter_AirlineRelatedFlight extends RecyclerView.Adapter<Adapter_AirlineRelatedFlight.FlightViewHolder> {

    private List<AirlineRoot> model_airlineRelatedFlightList;
    private Context _context;
    OnItemClickListener clickListener;
    /**
     * Obtained once through DBManager.getInstance in the constructor and reused for every row's
     * lookups.
     */
    DBManager dbManager;

    public Adapter_AirlineRelatedFlight(Context context, List<AirlineRoot> model_airlineRelatedFlightList, OnItemClickListener _clickListener) {
        this.model_airlineRelatedFlightList = model_airlineRelatedFlightList;
        this._context = context;
        clickListener = _clickListener;
        dbManager=DBManager.getInstance(context);
    }

    @Override
    public FlightViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        return new FlightViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_airline_related_flight, null, false));
    }

    @Override
    public void onBindViewHolder(final FlightViewHolder holder, final int position) {

        // Joins code and number with no separator, so "AB" and "123" become "AB123".
        holder._tv_FlightName.setText(model_airlineRelatedFlightList.get(position).airline.iataCode+"" + model_airlineRelatedFlightList.get(position).flight.number);

        // Looked up on every bind, including when a recycled row scrolls back into view; the
        // arrival code feeds the To side.
        String strToCountry = dbManager.getRegion(model_airlineRelatedFlightList.get(position).arrival.iataCode);
        String strFromCountry = dbManager.getRegion(model_airlineRelatedFlightList.get(position).departure.iataCode);

        // Row text is region plus code, so region "Paris" with code "CDG" shows Paris (CDG).
        holder._tv_FromFlight.setText(strFromCountry + " (" + model_airlineRelatedFlightList.get(position).departure.iataCode + ")");
        // Selecting the TextView is what lets a marquee-ellipsized label scroll text too long to
        // fit.
        holder._tv_FromFlight.setSelected(true);
        holder._tv_ToFlight.setText(strToCountry + " (" + model_airlineRelatedFlightList.get(position).arrival.iataCode + ")");
        holder._tv_ToFlight.setSelected(true);

        // The logo URL uses the airline IATA code, so "AB" ends in AB_logo0.png. A failed load
        // shows ic_plane.
        String strImgUrl = "https://www.flightradar24.com/static/images/data/operators/" + model_airlineRelatedFlightList.get(position).airline.iataCode + "_logo0.png";
        Glide.with(_context)
                .load(strImgUrl)
                .apply(new RequestOptions().placeholder(R.drawable.ic_plane).error(R.drawable.ic_plane))
                .into(holder._iv_AirlineLogo);
    }

    @Override
    public int getItemCount() {
        return model_airlineRelatedFlightList.size();
    }

    public class FlightViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView _tv_FlightName, _tv_FromFlight, _tv_ToFlight;
        ImageView _iv_AirlineLogo;
        RelativeLayout _rel_MainView;

        FlightViewHolder(View mView) {
            super(mView);

            _tv_FlightName = mView.findViewById(R.id._tv_FlightName);
            _tv_FromFlight = mView.findViewById(R.id._tv_FromFlight);
            _tv_ToFlight = mView.findViewById(R.id._tv_ToFlight);
            _iv_AirlineLogo = mView.findViewById(R.id._iv_AirlineLogo);
            _rel_MainView = mView.findViewById(R.id._rel_MainView);
            _rel_MainView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Reports the row's current layout position; the listener must index the same list
            // passed to this adapter.
            clickListener.OnClick(v, getLayoutPosition());
        }
    }
}
