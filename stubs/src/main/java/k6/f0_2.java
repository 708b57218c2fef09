// Stand-in for the ads SDK's internal native-ad loader builder: holds the ad unit id, the
// loaded-ad listener, the ad listener and the ad options.
package k6;

import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.internal.ads.c10;
import com.google.android.gms.internal.ads.mr;

public final class f0_2 {
    final String adUnitId;
    c10 nativeAdListener;
    mr options;
    public AdListener adListener;

    public f0_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Adds the listener that gets each loaded native ad. */
    public void q4(c10 listener) throws RemoteException {
        nativeAdListener = listener;
    }

    /** Sets the native ad options. */
    public void K0(mr nativeAdOptions) throws RemoteException {
        options = nativeAdOptions;
    }
}
