// Stand-in for the ads SDK's BaseAdView (the base of the banner view): a blank frame whose loader
// holds the ad unit id, size and listener. There is no ad server here: a load fails with a no-fill
// error unless a test's own AdTestSwitch.fillNextLoad() call fills it. The listener hears on the
// main thread.
package adview;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import core.AppExecutors;
import com.google.android.gms.ads.AdTestSwitch;

public class BannerView extends FrameLayout {
    public final Loader delegate = new Loader();

    public BannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        delegate.adUnitId = adUnitId;
    }

    public void setAdSize(adsdk.BannerSize adSize) {
        delegate.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        delegate.listener = listener;
    }

    public void load(AdLoadRequest request) {
        delegate.loadAd(request.requestData);
    }

    /** The view's ad loader: it loads into the view and reports to the listener set on the view. */
    public static final class Loader {
        String adUnitId;
        adsdk.BannerSize adSize;
        AdListener listener;

        public void loadAd(k6.j2_2 requestData) {
            if (adUnitId == null || adSize == null) {
                throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
            }
            final boolean fill = AdTestSwitch.takeFill();
            // The listener is read when the result arrives, so one set just after load() hears it.
            AppExecutors.mainHandler.post(() -> {
                AdListener current = listener;
                if (current == null) {
                    return;
                }
                if (fill) {
                    current.onAdLoaded();
                } else {
                    current.onAdFailedToLoad(LoadAdError.noFill());
                }
            });
        }
    }
}
