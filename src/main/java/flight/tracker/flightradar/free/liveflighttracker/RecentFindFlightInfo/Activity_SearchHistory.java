package flight.tracker.flightradar.free.liveflighttracker.RecentFindFlightInfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import flight.tracker.flightradar.free.liveflighttracker.AppInfo.Activity_Start;
import flight.tracker.flightradar.free.liveflighttracker.AppUtils.ApplicationClass;
import flight.tracker.flightradar.free.liveflighttracker.FlightSchedule.Activity_FindByFlightNo;
import flight.tracker.flightradar.free.liveflighttracker.FlightSchedule.Activity_FindByFlightRoute;
import flight.tracker.flightradar.free.liveflighttracker.R;
import flight.tracker.flightradar.free.liveflighttracker.Utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved flight searches from the local database and reopens the matching search screen
 * when a row is tapped.
 */
public class Activity_SearchHistory extends AppCompatActivity implements OnItemClickListener {

    Context _context; /***   Object of Context Class ***/
    Toolbar _toolbar; /***   Object of Toolbar Widget ***/
    LinearLayout _ll_ClearAll;
    RecyclerView _rv_SearchHistoryList;
    TextView _tv_NoSearch;
    Adapter_SearchHistory adapter_searchHistory;
    /**
     * Starts empty and is replaced by a fresh database read in onCreate and after Clear All, so
     * row positions always match the adapter's list.
     */
    List<Model_SearchHistory> model_searchHistoryList = new ArrayList<>();
    DBHelper_SearchFlight dbHelper_searchFlight;

    /***   Object of Dialog Class***/
    Dialog _dialog ;
    FrameLayout adContainerView;

    /*** This method fire when activity will created ***/
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_history_activity);
        _context= Activity_SearchHistory.this; /***  Current activity context Initialize to variable ***/
        ApplicationClass.getInstance().firebaseEvent(getClass().getSimpleName());
        _toolbar= findViewById(R.id.toolbar);
        setSupportActionBar(_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow1);
        adContainerView =   findViewById(R.id.ad_view_container);
        // Banner loading is wrapped so that any failure in the ad code cannot stop this screen
        // from opening.
        try
        {
            Activity_Start.google_adLoadClass. loadBanner(_context,adContainerView);
        }
        catch (Exception e){}

        /*Initialize Database class*/
        dbHelper_searchFlight = new DBHelper_SearchFlight(this);

        /****  Find id of Widgets which are in .xml file  ***/
        _rv_SearchHistoryList  = findViewById(R.id._rv_SearchHistoryList);
        _ll_ClearAll = findViewById(R.id._ll_ClearAll);
        _tv_NoSearch = findViewById(R.id._tv_NoSearch);

        /***** Show the No Search History text only when the history is empty  ***/
        model_searchHistoryList = dbHelper_searchFlight.getSearchHistoryData();
        // The empty-state text is set from the same list the adapter gets, so it shows only when
        // there are zero rows.
        if(model_searchHistoryList.size() > 0)
        {
            _tv_NoSearch.setVisibility(View.GONE);
        }
        else
        {
            _tv_NoSearch.setVisibility(View.VISIBLE);
        }

        /**  Constructor of Adapter Class & bind values with this in .xml file   **/
        adapter_searchHistory = new Adapter_SearchHistory(this, model_searchHistoryList, this);
        // The list is laid out vertically, one row per stored search, in database order.
        _rv_SearchHistoryList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        _rv_SearchHistoryList.setItemAnimator(new DefaultItemAnimator());
        _rv_SearchHistoryList.setAdapter(adapter_searchHistory);

        /**     This Method Fire When User Click On Particular events in Screens   **/
        _ll_ClearAll.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                /**  In This Condition when search History list is greater than 0 then this fire  **/
                if(model_searchHistoryList.size() > 0)
                {
                    // Clearing is only offered when the list holds rows; with zero rows a short
                    // toast is shown instead of the dialog.
                    verifyDeleteDataConfirmation();
                }
                else
                {
                    Toast.makeText(Activity_SearchHistory.this, "No Search History", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**** This method responsible to display dialog Screen and take user confirmation with that dialog data,
     if user agree with that description then confirm to remove all search history  **/
    public void verifyDeleteDataConfirmation()
    {
        // A new dialog is built on each call and stored in the field that the Yes and No handlers
        // dismiss.
        _dialog = new Dialog(this);
        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        _dialog.setContentView(R.layout.clear_all_dialog);
        _dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the dialog closes only through Yes or No and the history is never
        // left half-confirmed.
        _dialog.setCancelable(false);
        _dialog.show();

        /**    Find id of Widgets which are in dialog.xml   **/
        Button btnNo = _dialog.findViewById(R.id.btnNo);
        Button btnYes = _dialog.findViewById(R.id.btnYes);

        /**     This Method Fire When User Click On Particular events in dialog     **/
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                _dialog.dismiss();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                _dialog.dismiss();

                /* Remove all search history from database */
                dbHelper_searchFlight.removeHistoryData();
                // The list is read back from the database rather than cleared in memory, so the
                // screen shows whatever the delete actually left.
                model_searchHistoryList = dbHelper_searchFlight.getSearchHistoryData();
                if(model_searchHistoryList.size() > 0)
                {
                    _tv_NoSearch.setVisibility(View.GONE);
                }
                else
                {
                    _tv_NoSearch.setVisibility(View.VISIBLE);
                }
                // A new adapter is attached because the old one still holds the previous list
                // object, which this field no longer points to.
                adapter_searchHistory = new Adapter_SearchHistory(Activity_SearchHistory.this,model_searchHistoryList,Activity_SearchHistory.this);
                _rv_SearchHistoryList.setAdapter(adapter_searchHistory);
            }
        });
    }

    /**    This method fire when user click on particular recyclerView items     **/
    @Override
    public void OnClick(View v, int position)
    {
        Intent intent ;
        // The stored type decides the target screen; a row whose type is neither value does
        // nothing when tapped, and a null type throws here.
        if( model_searchHistoryList.get(position).getType().equals("SearchByNo") )
        {
            intent = new Intent(getApplicationContext(), Activity_FindByFlightNo.class);
            // The raw stored value is passed on as is, in its "##"-joined form, for the target
            // screen to parse.
            intent.putExtra("value", model_searchHistoryList.get(position).getValue());
            startActivity(intent);
            try
            {
                // The ad navigation counter runs only after the activity has started, and any
                // failure in it is ignored.
                Activity_Start.google_adLoadClass.Navigation_Count_Floor(Activity_SearchHistory.this);
            }
            catch (Exception e)
            {
            }
        }
        else if( model_searchHistoryList.get(position).getType().equals("SearchByRoute") )
        {
            intent = new Intent(getApplicationContext(), Activity_FindByFlightRoute.class);
            intent.putExtra("value", model_searchHistoryList.get(position).getValue());
            startActivity(intent);
            try
            {
                Activity_Start.google_adLoadClass.Navigation_Count_Floor(Activity_SearchHistory.this);
            }
            catch (Exception e)
            {
            }
        }
    }

    /**   This method fire when user click on toolbar items     **/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow closes the screen; other items go to the default handling.
        if (id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /***   This method fire when user press the toolbar up button   **/
    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /** This method fire when user press back key button    **/
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // finish is called again after the default back handling so the screen closes even if that
        // handling does not finish it.
        finish();
    }
}
