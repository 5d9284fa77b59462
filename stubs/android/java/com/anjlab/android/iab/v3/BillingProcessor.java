// Stand-in for the in-app billing library's BillingProcessor (a store that can't be reached here):
// answers unpaid. initialize() reports onBillingInitialized, isPurchased is false, and a purchase
// ends in onBillingError(code, null); callbacks come on the main looper and stop after release().
// Only markPurchasedForTest, which nothing in the app calls, can make an item count as bought.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashSet;
import java.util.Set;

public class BillingProcessor {
    private static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    private static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;

    private static final Set<String> purchasedForTest = new HashSet<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IBillingHandler handler;

    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);
        void onPurchaseHistoryRestored();
        void onBillingError(int errorCode, Throwable error);
        void onBillingInitialized();
    }

    private BillingProcessor(IBillingHandler handler) { this.handler = handler; }

    public static BillingProcessor newBillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        return new BillingProcessor(handler);
    }

    public void initialize() {
        mainHandler.post(() -> { if (handler != null) handler.onBillingInitialized(); });
    }

    public boolean isPurchased(String productId) {
        synchronized (purchasedForTest) { return purchasedForTest.contains(productId); }
    }

    public boolean purchase(Activity activity, String productId) {
        // Every purchase fails here: code 7 when marked as owned, 3 otherwise. The library instead
        // opens the Play purchase flow.
        int code = isPurchased(productId) ? BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED : BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE;
        mainHandler.post(() -> { if (handler != null) handler.onBillingError(code, null); });
        return false;
    }

    public void release() { handler = null; }

    /** For tests only: makes isPurchased(productId) true from now on in this process. */
    public static void markPurchasedForTest(Context context, String productId) {
        synchronized (purchasedForTest) { purchasedForTest.add(productId); }
    }

    /** For tests only: forgets every item marked by markPurchasedForTest. */
    public static void clearPurchasesForTest() {
        synchronized (purchasedForTest) { purchasedForTest.clear(); }
    }
}
