/*
 * Entry point for loading an app-open ad. load rejects null arguments, requires the main thread
 * and calls yo.a(context). It then either queues an AppOpenAdLoadTask on c_2.b or builds and runs
 * the jk directly on the caller's thread. Subclasses supply getConfig and show, and LoadCallback
 * is the AdLoadCallback base that callers extend.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.internal.ads.jk;
import com.google.android.gms.internal.ads.lq;
import com.google.android.gms.internal.ads.uy0;
import com.google.android.gms.internal.ads.yo;

import com.google.android.gms.common.internal.Preconditions;

import k6.q_2;

import o6.c_2;

public abstract class AppOpenAdLoader {

  @Deprecated
  public static void load(Context context, String adUnitId, AdRequest request, uy0 loadCallback) {
    // Null context or adUnitId fails with NullPointerException before any other work; request and
    // loadCallback are not checked here.
    if (context == null) {
      throw new NullPointerException("Context cannot be null.");
    }
    if (adUnitId == null) {
      throw new NullPointerException("adUnitId cannot be null.");
    }

    // Preconditions.checkMainThread throws with this message when load is called off the main
    // thread, so it never reaches either load path.
    Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
    yo.a(context);
    // The task is posted only when both Boolean values are true; if either is false, execution
    // falls through to the synchronous load below.
    if (((Boolean) lq.d.d()).booleanValue()) {
      if (((Boolean) q_2.d.c.a(yo.T9)).booleanValue()) {
        c_2.b.execute(new AppOpenAdLoadTask(context, adUnitId, request, loadCallback));
        return;
      }
    }
    // Direct path: jk is built with the same five arguments AppOpenAdLoadTask uses, but a() runs
    // here on the main thread and no IllegalStateException is caught.
    new jk(context, adUnitId, request.a, 1, loadCallback).a();
  }

  public abstract ResponseInfo getConfig();

  public abstract static class LoadCallback extends AdLoadCallback {
    public LoadCallback() {
      super();
    }
  }
  
  public abstract void show(Activity activity);
}
