/*
 * Offers a one-time lifetime purchase through BillingProcessor and records the result as the
 * Constant.IS_PURCHASED flag in SpUtil. The displayed price comes from the first entry of
 * ApplicationClass.productLifeTimeDetailsList. Buying is allowed only after the billing
 * initialization callback sets isReadyToPurchase. The restore button reuses an isPurchased result
 * read once during onCreate. Billing callbacks log Firebase events, and onDestroy releases the
 * processor.
 */
package flight.tracker.flightradar.free.liveflighttracker.AppInfo;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;

import flight.tracker.flightradar.free.liveflighttracker.AppUtils.ApplicationClass;
import flight.tracker.flightradar.free.liveflighttracker.AppUtils.Constant;
import flight.tracker.flightradar.free.liveflighttracker.AppUtils.SpUtil;
import flight.tracker.flightradar.free.liveflighttracker.R;

public class Activity_Purchase extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    /**
     * Stays false until onBillingInitialized runs, so taps on Buy before then only show a toast.
     */
    public boolean isReadyToPurchase = false;
    TextView txtPrice;
    ImageView _iv_BuyNow, _iv_RestorePurchase, _iv_close;
    String LifeTimePrice;
    private BillingProcessor billingProcessor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_activity);
        ApplicationClass.getInstance().firebaseEvent(Activity_Purchase.this.getClass().getSimpleName());

        // Created with a null license key and this activity as the handler, so the IBillingHandler
        // methods below receive every billing callback.
        billingProcessor = BillingProcessor.newBillingProcessor(this, null, this);
        billingProcessor.initialize();

        txtPrice = findViewById(R.id.txtPrice);

        try {

            // Any failure here, such as an empty list, a null offer or a null list, shows "Null"
            // as the price instead of crashing the screen.
            LifeTimePrice = ApplicationClass.productLifeTimeDetailsList.get(0).getOneTimePurchaseOfferDetails().getFormattedPrice();

        } catch (Exception e) {
            LifeTimePrice = "Null";

        }

        txtPrice.setText(LifeTimePrice);

        // Read once at creation, so the restore button reports this snapshot even if
        // initialization or a purchase completes later.
        final boolean isOneTimePurchaseSupported = billingProcessor.isPurchased(getString(R.string.PURCHASE_ID));

        _iv_BuyNow = findViewById(R.id._iv_BuyNow);
        _iv_close = findViewById(R.id._iv_close);
        _iv_RestorePurchase = findViewById(R.id._iv_RestorePurchase);

        _iv_BuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isReadyToPurchase) {

                    ApplicationClass.getInstance().clickLogFirebaseEvent("Click_1", Activity_Purchase.this.getClass().getSimpleName(), Activity_Purchase.this.getClass().getSimpleName() + "_LifeTimePurchase");

                    billingProcessor.purchase(Activity_Purchase.this, getString(R.string.PURCHASE_ID));

                } else {

                    Toast.makeText(Activity_Purchase.this, "Unable to initiate purchase", Toast.LENGTH_SHORT).show();

                }

            }
        });

        _iv_RestorePurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored flag is overwritten in both branches, so a restore without an owned
                // product sets IS_PURCHASED back to false.
                if (isOneTimePurchaseSupported) {

                    Toast.makeText(Activity_Purchase.this, "Success fully Restore Payment", Toast.LENGTH_SHORT).show();
                    SpUtil.getInstance().putBoolean(Constant.IS_PURCHASED, true);

                } else {

                    Toast.makeText(Activity_Purchase.this, "You are not anytime purchase", Toast.LENGTH_SHORT).show();
                    SpUtil.getInstance().putBoolean(Constant.IS_PURCHASED, false);

                }
            }
        });

        _iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onBillingInitialized() {

        isReadyToPurchase = true;

    }

    /**
     * Records the lifetime purchase. finish() only schedules closing the screen, so the flag write
     * after it still runs.
     */
    @Override
    public void onProductPurchased(String productId, PurchaseInfo details) {

        ApplicationClass.getInstance().clickLogFirebaseEvent("Click_2", Activity_Purchase.this.getClass().getSimpleName(), Activity_Purchase.this.getClass().getSimpleName() + "_LifeTimePurchaseSuccess");
        Toast.makeText(this, "Thanks for your Purchased!", Toast.LENGTH_SHORT).show();
        finish();
        SpUtil.getInstance().putBoolean(Constant.IS_PURCHASED, true);

    }

    @Override
    public void onPurchaseHistoryRestored() {


    }

    /**
     * Logs the code and informs the user. It does not change isReadyToPurchase or the stored
     * purchase flag.
     */
    @Override
    public void onBillingError(int errorCode, Throwable error) {

        ApplicationClass.getInstance().clickLogFirebaseEvent("Click_3", Activity_Purchase.this.getClass().getSimpleName(), Activity_Purchase.this.getClass().getSimpleName() + "_onBillingInitialized");

        Log.e("TAG", "onBillingError: " + errorCode);
        Toast.makeText(this, "Unable to process billing", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onDestroy() {

        ApplicationClass.getInstance().clickLogFirebaseEvent("Click_4", Activity_Purchase.this.getClass().getSimpleName(), Activity_Purchase.this.getClass().getSimpleName() + "onDestroy");

        // Releases the billing connection tied to this activity before teardown.
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        super.onDestroy();
    }
}
