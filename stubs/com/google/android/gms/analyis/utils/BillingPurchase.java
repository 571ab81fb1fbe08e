// Stand-in for the Play billing helper's purchase (billing is not rebuilt here).
package com.google.android.gms.analyis.utils;

public final class BillingPurchase {
    private final String sku;

    BillingPurchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
