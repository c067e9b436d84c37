/*
 * Connects a BillingClient in onCreate; a tap on the plan card runs subscribe, which queries the
 * subscription's details and launches the purchase flow. This activity is the client's listener,
 * so the store reports the result to onPurchasesUpdated. Each returned purchase goes to
 * handle_purchase, which acknowledges it if needed, writes SUBSCRIBE "1" and closes the screen.
 * Every other path ends in a short toast through show_error and leaves SUBSCRIBE as it was.
 */
package com.dordatra.fiverrapp.autoreloadwebsiteandapp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Collections;
import java.util.List;

/**
 * The pro subscription, bought through the store's billing library. A purchased plan writes
 * SUBSCRIBE "1", which unlocks random time and the reload limit.
 */
public class Sub_Activity extends AppCompatActivity implements PurchasesUpdatedListener {
    /**
     * The product id, queried as a subscription; it has to match a product set up in the store.
     */
    private static final String PLAN_ONE = "plan_one";
    private BillingClient billingClient;
    private TextView txt_price_one;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.sub_activity);
        // handle_purchase writes through MySharePrefs, which needs init before its first write.
        MySharePrefs.init(this);
        txt_price_one = findViewById(R.id.txt_price_one);

        // enablePendingPurchases lets purchases arrive in the PENDING state, which handle_purchase
        // reports instead of unlocking.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        // The connection is started once here. Its callbacks have no bodies, so subscribe tests
        // isReady on each tap instead.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

        findViewById(R.id.cv_planone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subscribe(PLAN_ONE);
            }
        });
    }

    private void subscribe(String sku) {
        // A tap before setup has finished, or after the connection dropped, shows the library
        // error and sends no query.
        if (!billingClient.isReady()) {
            show_error(R.string.error_google_play_library);
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(sku)).setType(BillingClient.SkuType.SUBS).build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                // An OK response can still bring no details, for instance for an unknown product
                // id. The null and empty cases therefore share the not-found message with a failed
                // response.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null || list.isEmpty()) {
                    show_error(R.string.error_item_not_found);
                    return;
                }
                // Only one id was asked for, so the first entry is the plan. Its price is shown
                // only after a tap has run this query.
                txt_price_one.setText(list.get(0).getPrice());
                billingClient.launchBillingFlow(Sub_Activity.this, BillingFlowParams.newBuilder().setSkuDetails(list.get(0)).build());
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:
                // An OK code with no purchases is treated as invalid, not as success, so nothing
                // is unlocked.
                if (purchases == null || purchases.isEmpty()) {
                    show_error(R.string.error_invalid_purchase);
                    break;
                }
                for (Purchase purchase : purchases) {
                    handle_purchase(purchase);
                }
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                show_error(R.string.error_purchase_cancelled);
                break;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                show_error(R.string.error_item_not_found);
                break;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
            // These three codes all mean the store connection cannot serve the request, so they
            // share the library message.
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                show_error(R.string.error_google_play_library);
                break;
            default:
                show_error(R.string.error_purchase_status_unknown);
        }
    }

    private void handle_purchase(Purchase purchase) {
        // A pending payment unlocks nothing yet. Any other state that is not PURCHASED is reported
        // as invalid.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            show_error(R.string.error_pending_purchase);
        } else if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            show_error(R.string.error_invalid_purchase);
        } else {
            // The store refunds a purchase that stays unacknowledged, so a new one is acknowledged
            // here. The response of that call is not waited for before the flag is written.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    }
                });
            }
            MySharePrefs.write(Constant_Var.SUBSCRIBE, "1");
            finish();
        }
    }

    /**
     * Takes a string resource id, which is resolved to text before the toast is built.
     */
    private void show_error(int message) {
        Toast.makeText(this, getString(message), Toast.LENGTH_SHORT).show();
    }
}
