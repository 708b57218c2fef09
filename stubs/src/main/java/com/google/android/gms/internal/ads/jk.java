// Stand-in for the ads SDK's internal app-open ad loader. There is no ad server here: the load
// fails with a no-fill error unless a test's own AdTestSwitch.fillNextLoad() call fills it with
// a blank app-open ad. The callback hears on the main thread.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;

import app.ads.AppOpenAdLoader;
import core.AppExecutors;
import com.google.android.gms.ads.AdTestSwitch;

public final class jk {
    private final AppOpenAdLoader.LoadCallback callback;

    public jk(Context context, String adUnitId, k6.j2_2 requestData, int flags,
              AppOpenAdLoader.LoadCallback callback) {
        this.callback = callback;
    }

    /** Starts the load. */
    public void a() {
        final boolean fill = AdTestSwitch.takeFill();
        AppExecutors.mainHandler.post(() -> {
            if (fill) {
                callback.J(new BlankAppOpenAd());
            } else {
                callback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    /** The blank app-open ad of a filled load. */
    private static final class BlankAppOpenAd extends AppOpenAdLoader {
        @Override
        public com.google.android.gms.ads.ResponseInfo getConfig() {
            return new com.google.android.gms.ads.ResponseInfo();
        }

        @Override
        public void show(Activity activity) {
            // A blank ad has nothing to show, and this API takes no callbacks to report to.
        }
    }
}
