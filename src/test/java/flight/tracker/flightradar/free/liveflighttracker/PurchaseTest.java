/*
 * Checks the purchase screen against the billing library's test hooks. With nothing bought, the
 * price shows "Null", buy fails with a toast, restore refuses and ads stay on, and close finishes
 * the screen. Once an item is marked bought, restore succeeds, stores the purchase flag and turns
 * ads off. Purchases are cleared after every test, so the result does not depend on test order.
 */
package flight.tracker.flightradar.free.liveflighttracker;

import static flight.tracker.flightradar.free.liveflighttracker.ScreenSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;

import flight.tracker.flightradar.free.liveflighttracker.AppInfo.Activity_Purchase;
import flight.tracker.flightradar.free.liveflighttracker.AppUtils.Constant;
import flight.tracker.flightradar.free.liveflighttracker.AppUtils.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @After
    public void forgetPurchases() {
        // Without this, an item marked in one test would still count as bought in the other.
        BillingProcessor.clearPurchasesForTest();
    }

    @Test
    public void unpaidStoreShowsFallbackPriceRefusesBuyAndRestoreAndCloseFinishes() {
        Activity_Purchase screen = Robolectric.buildActivity(Activity_Purchase.class).setup().get();
        assertEquals("Null", ((TextView) screen.findViewById(R.id.txtPrice)).getText().toString());

        screen.findViewById(R.id._iv_BuyNow).performClick();
        // Lets the looper post the billing failure toast before it is read.
        ScreenSteps.idleFor(100);
        assertEquals("Unable to process billing", toast());

        screen.findViewById(R.id._iv_RestorePurchase).performClick();
        assertEquals("You are not anytime purchase", toast());
        // The default of true makes the check fail unless false was actually stored.
        assertFalse(SpUtil.getInstance().getBoolean(Constant.IS_PURCHASED, true));
        assertTrue(Constant.isAdsEnable(screen));

        screen.findViewById(R.id._iv_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void restoreSucceedsOnceTheTestMarksTheItemBought() {
        // Marks the same item id, from PURCHASE_ID, that the screen restores.
        BillingProcessor.markPurchasedForTest(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getString(R.string.PURCHASE_ID));
        Activity_Purchase screen = Robolectric.buildActivity(Activity_Purchase.class).setup().get();
        screen.findViewById(R.id._iv_RestorePurchase).performClick();
        assertEquals("Success fully Restore Payment", toast());
        // The default of false makes the check pass only if true was actually stored.
        assertTrue(SpUtil.getInstance().getBoolean(Constant.IS_PURCHASED, false));
        assertFalse(Constant.isAdsEnable(screen));
    }
}
