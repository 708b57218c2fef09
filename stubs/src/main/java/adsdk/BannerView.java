// Stand-in for the ads SDK's AdView (the banner): a blank adview.BannerView (its BaseAdView), whose
// loads fail with a no-fill error unless a test's own AdTestSwitch.fillNextLoad() call fills them.
package adsdk;

import android.content.Context;

public class BannerView extends adview.BannerView {
    public BannerView(Context context) {
        super(context);
    }
}
