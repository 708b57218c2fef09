// Stand-in for the ads SDK's AdListener (banner and native ad events); each event does nothing
// unless a subclass overrides it.
package d6;

import com.google.android.gms.ads.LoadAdError;

public abstract class d_2 {
    public void onAdLoaded() {
    }

    /** The load failed. */
    public void b(LoadAdError loadAdError) {
    }

    /** The ad was clicked. */
    public void A() {
    }
}
