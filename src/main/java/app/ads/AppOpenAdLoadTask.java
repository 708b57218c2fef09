/*
 * Runnable that holds the arguments for one app-open ad load so the load can run off the calling
 * thread; AppOpenAdLoader.load posts it to c_2.b when both of its Boolean checks pass. run copies
 * the fields into locals, builds a jk from them and calls its a(). An IllegalStateException from
 * that call goes to d20's b with the tag "AppOpenAd.load" and does not escape the executor thread.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.d20;
import com.google.android.gms.internal.ads.jk;
import com.google.android.gms.internal.ads.uy0;

import com.google.android.gms.ads.AdRequest;

public final class AppOpenAdLoadTask implements Runnable {
  public final Context context;
  public final String adUnitId;
  public final AdRequest request;
  public final int flags;
  public final AppOpenAdLoader.LoadCallback callback;
  
  public AppOpenAdLoadTask(Context context, String adUnitId, AdRequest request, uy0 callback) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.request = request;
    // flags is fixed at 1, the value load passes to jk on its direct path, so both paths build jk
    // with the same arguments.
    this.flags = 1;
    this.callback = callback;
  }
  
  @Override
  public final void run() {
    final Context context = this.context;
    final int flags = this.flags;
    final String adUnitId = this.adUnitId;
    final AdRequest request = this.request;
    final AppOpenAdLoader.LoadCallback callback = this.callback;
    try {
      // Only request.a is taken from the AdRequest; the rest of the request object is not passed
      // on.
      new jk(context, adUnitId, request.a, flags, callback).a();
      return;
    }
    catch (IllegalStateException e) {
      d20.a(context).b("AppOpenAd.load", e);
    }
  }
}
