// Stand-in for Play Billing's Purchase: the product ids that one purchase covers.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final List<String> products;

    /**
     * Play Billing builds a Purchase from its JSON and signature.
     */
    public Purchase(String productId) {
        this.products = Collections.singletonList(productId);
    }

    public List<String> getProducts() {
        return products;
    }
}
