// Stand-in for Play Billing's BillingClient (the billing library and the Play Store are not here). It answers unpaid:
// a query finds only the purchases that a test added with addPurchaseForTest, and every purchase flow ends
// user-cancelled. The work is done by app.billing.dispatch.AppSettings, the client implementation.
package com.android.billingclient.api;

import android.app.Activity;

import app.billing.dispatch.AppSettings;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BillingClient {
    /** The purchases this user owns; empty unless a test adds one. */
    protected static final List<Purchase> ownedPurchases = new CopyOnWriteArrayList<>();

    /**
     * Play Billing has no create method; its client comes from
     * newBuilder(context).setListener(listener).build(), which also needs enablePendingPurchases.
     */
    public static BillingClient create(PurchasesUpdatedListener listener) {
        return new AppSettings(listener);
    }

    /** Answers on the main thread with the purchases this user owns. */
    public abstract void queryPurchases(PurchasesResponseListener listener);

    /** Starts buying the product; the outcome reaches the PurchasesUpdatedListener on the main thread. */
    public abstract void launchBillingFlow(Activity activity, String productId);

    /** Test-only: makes a purchase of the product appear, as if the user had bought it. */
    public static void addPurchaseForTest(String productId) {
        ownedPurchases.add(new Purchase(productId));
    }

    /** Test-only: removes every purchase added by addPurchaseForTest. */
    public static void clearPurchasesForTest() {
        ownedPurchases.clear();
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;

        private BillingResponseCode() {
        }
    }
}
