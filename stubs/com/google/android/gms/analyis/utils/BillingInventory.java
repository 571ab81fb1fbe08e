// Stand-in for the Play billing helper's inventory (billing is not rebuilt here): the purchases owned.
package com.google.android.gms.analyis.utils;

import java.util.HashMap;
import java.util.Map;

public final class BillingInventory {
    private final Map<String, BillingPurchase> purchases;

    BillingInventory(Map<String, BillingPurchase> purchases) {
        this.purchases = new HashMap<String, BillingPurchase>(purchases);
    }

    public BillingPurchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
