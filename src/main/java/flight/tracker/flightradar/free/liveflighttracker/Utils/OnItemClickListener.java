package flight.tracker.flightradar.free.liveflighttracker.Utils;

import android.view.View;

/**
 * Click on a list row, with the row's adapter position.
 */
public interface OnItemClickListener {

    /**
     * position counts from 0, as adapter positions do.
     */
    void OnClick(View view, int position);
}
