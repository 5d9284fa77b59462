/*
 * Keeps the top bar's menu icon and title text as final fields so that screens including the bar
 * can reach both through one nested binding. The fields are set once, by the subclass constructor.
 */
package flight.tracker.flightradar.free.liveflighttracker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.top_bar, the title bar included by the altitude and air distance screens.
 */
public abstract class TopBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnMenu;

    @NonNull
    public final TextView tvTitle;

    /**
     * The arguments arrive in the order btnMenu then tvTitle, and a subclass must keep that order.
     */
    protected TopBarBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                            ImageView btnMenu, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMenu = btnMenu;
        this.tvTitle = tvTitle;
    }
}
