// Stand-in for Play Billing's PurchasesUpdatedListener, with the method name DispatchTask kind 0 calls: gets the
// outcome of a purchase flow (purchases is null when nothing was bought).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onResult(a_2 result, List<Purchase> purchases);
}
