// Stand-in for the Play billing helper (billing is not rebuilt here). The store answers unpaid: a purchase
// fails and nothing is owned. Only a test's own call to answerPaid makes it answer paid; a paid purchase
// is then owned until it is consumed. Queries and consumptions answer on the main thread, later.
package com.google.android.gms.analyis.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class BillingHelper {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, BillingPurchase> owned = new HashMap<String, BillingPurchase>();
    private boolean paid;

    public BillingHelper(Context context, String key) {
    }

    void answerPaid(boolean paid) {
        this.paid = paid;
    }

    public void startSetup(SetupFinishedListener listener) {
        listener.onSetupFinished(new BillingResult(BillingResult.OK, "setup finished"));
    }

    /**
     * This answers at once, without starting any activity and ignoring activity, requestCode and
     * payload; the Play helper opens the purchase screen and answers only after
     * handleActivityResult.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            PurchaseFinishedListener listener, String payload) {
        if (!paid) {
            listener.onPurchaseFinished(new BillingResult(BillingResult.ERROR, "not paid"), null);
            return;
        }
        BillingPurchase purchase = new BillingPurchase(sku);
        owned.put(sku, purchase);
        listener.onPurchaseFinished(new BillingResult(BillingResult.OK, "purchased"), purchase);
    }

    public void queryInventoryAsync(final QueryInventoryListener listener) {
        final BillingInventory inventory = new BillingInventory(owned);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryInventoryFinished(new BillingResult(BillingResult.OK, "inventory"), inventory);
            }
        });
    }

    public void consumeAsync(final BillingPurchase purchase, final ConsumeFinishedListener listener) {
        final boolean consumed = purchase != null && owned.remove(purchase.getSku()) != null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeFinished(purchase, consumed ? new BillingResult(BillingResult.OK, "consumed")
                        : new BillingResult(BillingResult.ERROR, "not owned"));
            }
        });
    }

    /**
     * This always returns false here; the Play helper returns true for its own purchase request
     * code.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
        handler.removeCallbacksAndMessages(null);
    }

    public interface SetupFinishedListener {
        void onSetupFinished(BillingResult result);
    }

    public interface PurchaseFinishedListener {
        void onPurchaseFinished(BillingResult result, BillingPurchase purchase);
    }

    public interface QueryInventoryListener {
        void onQueryInventoryFinished(BillingResult result, BillingInventory inventory);
    }

    public interface ConsumeFinishedListener {
        void onConsumeFinished(BillingPurchase purchase, BillingResult result);
    }
}
