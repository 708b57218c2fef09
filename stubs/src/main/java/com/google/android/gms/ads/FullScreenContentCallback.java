// Stand-in for the ads SDK's FullScreenContentCallback (events of a shown full-screen ad); each
// event does nothing unless a subclass overrides it.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /** The ad failed to show. */
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /** The ad was dismissed. */
    public void B() {
    }

    /** The ad was shown. */
    public void K() {
    }

    /** The ad recorded an impression. */
    public void I() {
    }

    /** The ad was clicked. */
    public void x() {
    }
}
