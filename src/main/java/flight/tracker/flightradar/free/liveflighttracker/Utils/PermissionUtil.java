package flight.tracker.flightradar.free.liveflighttracker.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import flight.tracker.flightradar.free.liveflighttracker.R;

/**
 * Runtime permission help: when location was refused for good, only the app's settings page can
 * grant it.
 */
public class PermissionUtil {

    /**
     * Takes a context but keeps nothing; the dialog helper is static.
     */
    public PermissionUtil(Context context) {
    }

    /**
     * Explains that the location permission is needed and offers to open the app's settings page.
     */
    public static void showDialogLocation(final Activity activity) {
        // The dialog is built on the activity's window, so the activity must still be running when
        // this is called.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_title_denied)
                .setMessage(R.string.permission_required_message)
                .setPositiveButton(R.string.SETTING, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package URI names this app, so Settings opens this app's own details
                        // page, where the permission can be switched on.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.DISMISS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only closes the dialog; the permission is not asked for again.
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
