/*
 * Feeds search-history rows into a RecyclerView and sends row taps back to an OnItemClickListener,
 * which Activity_SearchHistory is. The adapter keeps the list reference it is given, so it draws
 * whatever that list holds. The activity replaces the whole adapter after clearing history and
 * does not change the list in place. Each row shows its date-time and type. For the two known
 * types it also splits the stored value into two display fields. Taps on a row's main layout reach
 * the listener with the row's adapter position.
 */
package flight.tracker.flightradar.free.liveflighttracker.RecentFindFlightInfo;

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

public class Adapter_SearchHistory extends RecyclerView.Adapter<Adapter_SearchHistory.HistoryViewHolder>
{
    private List<Model_SearchHistory> _model_searchHistoryList;
    private Context _context;
    OnItemClickListener _onItemClickListener;

    /**   Constructor of Adapter Class   **/
    public Adapter_SearchHistory(Context _context, List<Model_SearchHistory> _model_searchHistoryList,OnItemClickListener itemClickListener)
    {
        // The reference is stored as given, so later changes to the caller's list show up here
        // only after a notify call or a rebind.
        this._model_searchHistoryList = _model_searchHistoryList;
        this._context = _context;
        this._onItemClickListener = itemClickListener;
    }

    /**     This method fire to inflate view of item_layout file     **/
    @Override
    public Adapter_SearchHistory.HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_search_history, null, false);
        return new Adapter_SearchHistory.HistoryViewHolder(view);
    }

    /**    This method fire to bind values with list_item_search_history  .xml file       **/
    @Override
    public void onBindViewHolder(Adapter_SearchHistory.HistoryViewHolder holder, final int position)
    {
        // The date-time and type are set before the try block, so they still show when splitting
        // the value fails.
        holder._tv_DateTime.setText(_model_searchHistoryList.get(position).getDate_time());
        holder._tv_Type.setText(_model_searchHistoryList.get(position).getType());
        try
        {
            // getType() returning null throws here and is caught below, leaving that row's from
            // and to fields as they were.
            if( _model_searchHistoryList.get(position).getType().equals("SearchByNo") )
            {
                String str_flight_value = _model_searchHistoryList.get(position).getValue();
                // The value is expected to hold two parts joined by "##". For example, "A##B"
                // splits into "A" for the from field and "B" for the to field. A value with no
                // "##" gives one part, so index 1 throws after the from field is already set.
                String[] str_flight_status= str_flight_value.split("##");
                holder._tv_FromValue.setText(str_flight_status[0]);
                holder._tv_ToValue.setText(str_flight_status[1]);
            }
            else if( _model_searchHistoryList.get(position).getType().equals("SearchByRoute") )
            {
                String str_flight_value = _model_searchHistoryList.get(position).getValue();
                String[] str_flight_status= str_flight_value.split("##");
                holder._tv_FromValue.setText(str_flight_status[0]);
                holder._tv_ToValue.setText(str_flight_status[1]);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**   This method return Size of  List    **/
    @Override
    public int getItemCount()
    {
        // This count must match the list the activity indexes in its OnClick, since both use the
        // same positions.
        return _model_searchHistoryList.size();
    }

    /****  Find id of Widget which are in list_item_search_history .xml file   ****/
    public class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView _tv_FromValue, _tv_ToValue, _tv_DateTime, _tv_Type;
        LinearLayout _ll_MainView;

        HistoryViewHolder(View v)
        {
            super(v);
            /** Find Id's of widgets which is in list_item_search_history.xml file **/
            _tv_FromValue = v.findViewById(R.id._tv_FromValue);
            _tv_ToValue = v.findViewById(R.id._tv_ToValue);
            _tv_DateTime = v.findViewById(R.id._tv_DateTime);
            _tv_Type = v.findViewById(R.id._tv_Type);
            _ll_MainView = v.findViewById(R.id._ll_MainView);

            /** This method fire when user Click on recyclerView items   **/
             _ll_MainView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            // The adapter position, which a change still pending layout does not shift.
            _onItemClickListener.OnClick(view, getAdapterPosition());
        }
    }
}
