package flight.tracker.flightradar.free.liveflighttracker.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import flight.tracker.flightradar.free.liveflighttracker.R;

/**
 * One progress dialog at a time, shown over an activity while a page loads.
 */
public class ProgressMethod {

    /**
     * Static, so it holds the last shown dialog and its activity until hideProgress() clears it.
     */
    private static Dialog progressDialog;

    /**
     * Shows the progress dialog (R.layout.progress_dialog) over the activity; it cannot be
     * cancelled, only hidden with hideProgress(). A dialog still showing is replaced.
     */
    public static void showBlueProgress(Activity activity) {
        // Hidden first, so a second call never leaves the earlier dialog on screen with no way to
        // close it.
        hideProgress();
        progressDialog = new Dialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so its activity is no longer held.
        progressDialog = null;
    }
}
