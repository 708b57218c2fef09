// Stand-in for the ads SDK's internal native-ad loader. There is no ad server here: a load fails
// with a no-fill error to the ad listener unless a test's own AdTestSwitch.fillNextLoad() call
// fills it, and then the loaded-ad listener gets one blank ad. Results arrive on the main thread.
package k6;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import core.AppExecutors;
import com.google.android.gms.ads.AdTestSwitch;

public final class c0_2 {
    private final f0_2 builder;
    private volatile boolean loading;

    public c0_2(f0_2 builder) {
        this.builder = builder;
    }

    /** isLoading. */
    public boolean f() throws RemoteException {
        return loading;
    }

    /** loadAds(request, count). */
    public void Y2(y3_2 request, int count) throws RemoteException {
        loading = true;
        final boolean fill = AdTestSwitch.takeFill();
        AppExecutors.mainHandler.post(() -> {
            loading = false;
            if (fill) {
                if (builder.nativeAdListener != null) {
                    builder.nativeAdListener.a(new NativeAd());
                }
            } else if (builder.adListener != null) {
                builder.adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }
}
