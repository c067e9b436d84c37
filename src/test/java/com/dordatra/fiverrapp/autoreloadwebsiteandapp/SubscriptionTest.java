/*
 * Drives the pro subscription from the Settings tab into Sub_Activity, then calls
 * onPurchasesUpdated directly with hand-built results instead of going through a store. The checks
 * are the latest toast text and the SUBSCRIBE value in MySharePrefs, where "1" counts as unlocked.
 * SettingsTest's helpers open the settings screen and its random-reload dialog.
 * Fragment_Settings.getInstance() is read only after openSettings, so it refers to the page just
 * shown.
 */
package com.dordatra.fiverrapp.autoreloadwebsiteandapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.dordatra.fiverrapp.autoreloadwebsiteandapp.Fragments.Fragment_Settings;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * The pro subscription: Dialog_Sub and Sub_Activity, reached from the Settings tab. No store app
 * is installed here, so the billing library answers that billing is unavailable.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    /**
     * The caller must pass the settings activity that is currently showing, because the started
     * intent is read from that activity's shadow before Sub_Activity is built and fully set up
     * from it.
     */
    private Sub_Activity openSubscription(Settings_Activity settings) {
        Dialog dialog = SettingsTest.open(Fragment_Settings.getInstance().getView(), R.id.rl_random_reload);
        dialog.findViewById(R.id.btn_sub).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Sub_Activity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Sub_Activity.class, intent).setup().get();
    }

    /**
     * Carries only a response code, which is all these tests vary when they call the purchase
     * callback themselves.
     */
    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Test
    public void withoutAStoreThePurchaseAnswersUnpaid() {
        Sub_Activity sub = openSubscription(SettingsTest.openSettings());
        // Runs whatever Sub_Activity queued on the main looper during setup, so the click below
        // sees its settled state.
        shadowOf(Looper.getMainLooper()).idle();
        sub.findViewById(R.id.cv_planone).performClick();
        assertEquals(sub.getString(R.string.error_google_play_library), ShadowToast.getTextOfLatestToast());
        // The default "0" makes this hold both when nothing was written and when "0" was written.
        assertEquals("0", MySharePrefs.read(Constant_Var.SUBSCRIBE, "0"));
    }

    @Test
    public void aCompletedPurchaseUnlocksRandomTimeAndLimit() throws JSONException {
        Sub_Activity sub = openSubscription(SettingsTest.openSettings());
        // The raw purchaseState 0 is what the billing library reads as purchased; the 4 used later
        // is read as pending.
        Purchase purchase = new Purchase("{\"productId\":\"plan_one\",\"purchaseToken\":\"token\",\"purchaseState\":0}", "signature");
        sub.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(purchase));
        assertEquals("1", MySharePrefs.read(Constant_Var.SUBSCRIBE, "0"));

        // Reopening settings rebuilds the page, so it reads the new flag: the buy-pro card is gone
        // and the random-reload dialog now offers its switch.
        SettingsTest.openSettings();
        View page = Fragment_Settings.getInstance().getView();
        assertEquals(View.GONE, page.findViewById(R.id.cv_buy_pro).getVisibility());
        assertNotNull(SettingsTest.open(page, R.id.rl_random_reload).findViewById(R.id.sw_random_di));
    }

    @Test
    public void otherAnswersShowTheirErrorAndLeaveItLocked() throws JSONException {
        Sub_Activity sub = openSubscription(SettingsTest.openSettings());
        // The purchase list is null here, so a cancelled answer must be handled without touching
        // it.
        sub.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), null);
        assertEquals(sub.getString(R.string.error_purchase_cancelled), ShadowToast.getTextOfLatestToast());

        Purchase pending = new Purchase("{\"productId\":\"plan_one\",\"purchaseToken\":\"token\",\"purchaseState\":4}", "signature");
        sub.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(pending));
        assertEquals(sub.getString(R.string.error_pending_purchase), ShadowToast.getTextOfLatestToast());
        // Neither the cancel nor the pending purchase may write "1".
        assertEquals("0", MySharePrefs.read(Constant_Var.SUBSCRIBE, "0"));
    }
}
