// Stand-in for Play Billing's PurchasesResponseListener: gets the answer of a purchases query.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(a_2 result, List<Purchase> purchases);
}
