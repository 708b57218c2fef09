// Stand-in for the ads SDK's AdListener (banner and native ad events); each event does nothing
// unless a subclass overrides it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    /** The load failed. */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** The ad was clicked. */
    public void A() {
    }
}
