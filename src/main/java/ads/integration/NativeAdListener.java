/*
 * Analytics listener for native ad loads: a failed load is logged with the error's c field and
 * tracked as ad_load_failed, and A() records ad_clicked.
 */
package ads.integration;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.analytics.EventTracker;

public final class NativeAdListener extends AdListener {
  @Override
  public final void onAdFailedToLoad(final LoadAdError loadAdError) {
    Log.e("ad_native", "load_failed " + (String) loadAdError.c);
    EventTracker.Companion.logEvent("ad_load_failed", null);
  }

  @Override
  public final void A() {
    EventTracker.Companion.logEvent("ad_clicked", null);
  }
}
