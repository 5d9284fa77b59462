/*
 * Lists airports in a RecyclerView and reports taps by position. The constructor stores the list
 * and an OnItemClickListener shared by all rows. Each AirportViewHolder finds its views once.
 * onBindViewHolder then fills name, state and country for the current position. A tap on a row's
 * main layout is sent to the listener. updateList swaps in a new list and redraws every row.
 */
package flight.tracker.flightradar.free.liveflighttracker.AirportAndAirlineInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flight.tracker.flightradar.free.liveflighttracker.R;
import flight.tracker.flightradar.free.liveflighttracker.Utils.OnItemClickListener;

import java.util.List;

public class Adapter_Airport extends RecyclerView.Adapter<Adapter_Airport.AirportViewHolder> {

    private Context _context;
    private List<Model_Airport> model_airportList;
    /**
     * Shared by every holder; a tap calls it with the row's view and its layout position.
     */
    OnItemClickListener clickListener;

    public Adapter_Airport(Context context, List<Model_Airport> _model_airportList, OnItemClickListener clickListener) {

        this.model_airportList = _model_airportList;
        this._context = context;
        this.clickListener = clickListener;
    }


    @Override
    public AirportViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_airport, null, false);

        return new AirportViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AirportViewHolder holder, final int position) {

        // Each of the three lookups reads the current model_airportList, so a list swapped in by
        // updateList applies on the next bind.
        holder._tv_AirportName.setText(model_airportList.get(position).getAirportName());
        holder._tv_AirportState.setText(model_airportList.get(position).getAirportState());
        holder._tv_AirportCountry.setText(model_airportList.get(position).getAirportCountry());


    }

    public void updateList(List<Model_Airport> _lst) {

        // Only the reference is replaced, and notifyDataSetChanged rebinds all rows. A later
        // change to _lst shows up only after another notify call.
        this.model_airportList = _lst;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // The list must not be null: both the constructor and updateList store whatever reference
        // they are given.
        return model_airportList.size();
    }


    public class AirportViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView _tv_AirportName,_tv_AirportState,_tv_AirportCountry;
        LinearLayout _ll_MainView;

        AirportViewHolder(View view) {
            super(view);


            _tv_AirportName= view.findViewById(R.id._tv_AirportName);
            _tv_AirportState= view.findViewById(R.id._tv_AirportState);
            _tv_AirportCountry= view.findViewById(R.id._tv_AirportCountry);

            _ll_MainView     = view.findViewById(R.id._ll_MainView);
            // Only _ll_MainView gets the click handler, so taps anywhere inside it reach onClick.
            _ll_MainView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The caller maps getLayoutPosition back to its own list to find the tapped airport.
            clickListener.OnClick(v,getLayoutPosition());
        }
    }

}
