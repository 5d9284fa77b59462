package flight.tracker.flightradar.free.liveflighttracker;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import flight.tracker.flightradar.free.liveflighttracker.FlightSchedule.Activity_FindByFlightNo;
import flight.tracker.flightradar.free.liveflighttracker.FlightSchedule.Activity_FindByFlightRoute;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Drives the flight search screens the way a user does, for the flight tests. */
final class FlightScreens {
    private FlightScreens() {}

    /** Idles the main looper while Volley and AsyncTask threads work, until done holds (at most 30 s), then lays out. */
    static void waitFor(BooleanSupplier done) {
        // The extra 100 ms lets views posted after the condition holds get laid out before the
        // caller asserts.
        ScreenSteps.idleUntil(done, 30_000);
        ScreenSteps.idleFor(100);
    }

    static String today(String pattern) {
        // The date is formatted with the default locale and time zone, so it matches the screen
        // only while the default still matches the screen's.
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** Types the number, picks the date the picker offers (today) and searches; returns once the list is set. */
    static Activity_FindByFlightNo searchByNumber(String number) {
        Activity_FindByFlightNo a = Robolectric.buildActivity(Activity_FindByFlightNo.class).setup().get();
        ((EditText) a.findViewById(R.id._edt_FlightNo)).setText(number);
        a.findViewById(R.id._edt_Date).performClick();
        // Idling shows the date picker, so getLatestDialog() returns it and not an older dialog.
        shadowOf(getMainLooper()).idle();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        a.findViewById(R.id._iv_SearchFlight).performClick();
        RecyclerView list = a.findViewById(R.id._rv_FlightStatusList);
        // The adapter is set once the search ends, even when nothing is found. The unknown-number
        // test waits on this too.
        waitFor(() -> list.getAdapter() != null);
        return a;
    }

    /** Opens the route screen and waits until the airport suggestions are loaded. */
    static Activity_FindByFlightRoute routeScreen() {
        Activity_FindByFlightRoute a = Robolectric.buildActivity(Activity_FindByFlightRoute.class).setup().get();
        AutoCompleteTextView from = a.findViewById(R.id._edt_FlightFrom);
        // Suggestions load in the background, and the adapter appears only when they are ready.
        waitFor(() -> from.getAdapter() != null);
        return a;
    }

    /** Types two letters into an airport field and picks the one suggestion from its drop-down by keys. */
    static void pick(Activity a, int field, String letters) {
        AutoCompleteTextView view = a.findViewById(field);
        view.requestFocus();
        view.setText(letters);
        // Waiting for exactly one match makes DOWN then ENTER select that match and not some other
        // row.
        waitFor(() -> view.getAdapter().getCount() == 1);
        view.showDropDown();
        shadowOf(getMainLooper()).idle();
        // DOWN highlights the first row and ENTER picks it, which fires the item click listener as
        // a tap would.
        for (int key : new int[] {KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER}) {
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
    }

    /** Opens the route screen, picks Dubai to London and searches it. */
    static Activity_FindByFlightRoute searchDubaiToLondon() {
        Activity_FindByFlightRoute route = routeScreen();
        pick(route, R.id._edt_FlightFrom, "Du");
        pick(route, R.id._edt_FlightTo, "Lo");
        findRoute(route);
        return route;
    }

    /** Searches the picked route and waits for the chain of list requests to end (its progress dialog gone). */
    static void findRoute(Activity a) {
        a.findViewById(R.id._iv_FindFlight).performClick();
        // The dialog is taken right after the click, while it is still the latest one and before
        // the search closes it.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
    }
}
