/*
 * Binds a list of Model_Airline entries to rows showing the name, the ICAO code and a square logo
 * fetched by IATA code, with a plane icon while loading or on failure. Row taps reach the
 * OnItemClickListener with the row's layout position. updateList swaps in a new list, so the
 * caller must index the list it last passed.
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

import java.util.List;

public class Adapter_Airline extends RecyclerView.Adapter<Adapter_Airline.AirlineViewHolder> {

    /**
     * Held by reference, not copied; updateList replaces it.
     */
    private List<Model_Airline> model_airlineList;
    private Context _context;
    OnItemClickListener clickListener;

    public Adapter_Airline(Context context, List<Model_Airline> model_airlineList, OnItemClickListener _clickListener) {
        this.model_airlineList = model_airlineList;
        this._context = context;
        clickListener = _clickListener;
    }

    @Override
    public AirlineViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        return new AirlineViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_airline, null, false));
    }

    @Override
    public void onBindViewHolder(final AirlineViewHolder holder, final int position) {

        holder._tv_AirlineName.setText(model_airlineList.get(position).getName());
        holder._tv_Code.setText(model_airlineList.get(position).getIcao());
        // The logo URL is built from the IATA code, so "AB" ends in airlines_square/AB.png. A load
        // that fails shows ic_plane instead.
        String strImgUrl = "https://res.cloudinary.com/wego/w_70,h_70,f_auto,fl_lossy,q_80/v20190207/flights/airlines_square/" + model_airlineList.get(position).getCode() + ".png";
        Glide.with(_context)
                .load(strImgUrl)
                .apply(new RequestOptions().placeholder(R.drawable.ic_plane).error(R.drawable.ic_plane))
                .into(holder._iv_AirlineLogo);

    }

    /**
     * notifyDataSetChanged redraws every row, since the new list may differ at any position.
     */
    public void updateList(List<Model_Airline> newList) {
        model_airlineList = newList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return model_airlineList.size();
    }

    public class AirlineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView _tv_AirlineName, _tv_Code;
        ImageView _iv_AirlineLogo;
        RelativeLayout _rel_MainView;

        AirlineViewHolder(View mView) {
            super(mView);

            _tv_AirlineName = mView.findViewById(R.id._tv_AirlineName);
            _tv_Code = mView.findViewById(R.id._tv_Code);
            _iv_AirlineLogo = mView.findViewById(R.id._iv_AirlineLogo);
            _rel_MainView = mView.findViewById(R.id._rel_MainView);
            // Only the row's RelativeLayout takes clicks. The listener is set once per holder and
            // reused each time the holder is rebound.
            _rel_MainView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // getLayoutPosition is the row's position as currently laid out, which indexes
            // whatever list the adapter holds at that moment.
            clickListener.OnClick(v, getLayoutPosition());
        }
    }


}
