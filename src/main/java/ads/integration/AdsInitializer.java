/*
 * Starts the ad SDK with a fresh AdmobInitListener, using the setting manager's flags under lock a
 * to avoid a second start. If c is already set, the listener is only added to b; if d is set, it
 * is called at once with settingManager.b(); otherwise this call sets c and does the real start
 * under lock e.
 */
package ads.integration;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.jy;
import com.google.android.gms.internal.ads.lq;
import com.google.android.gms.internal.ads.yo;

import core.AppExecutors;
import k6.o2_2;
import k6.p2_2;
import k6.q2_2;

public final class AdsInitializer implements Runnable {
  @Override
  public final void run() {
    // appContext must already be set; checkNotNull throws NullPointerException otherwise.
    final Context ctx = AppExecutors.appContext;
    kotlin.jvm.internal.Intrinsics.checkNotNull(ctx);
    final AdmobInitListener listener = new AdmobInitListener();
    final q2_2 settingManager = q2_2.c();
    synchronized (settingManager.a) {
      if (settingManager.c) {
        settingManager.b.add(listener);
        return;
      }
      if (settingManager.d) {
        listener.onInitializationComplete(settingManager.b());
        return;
      }
      // Setting c before leaving lock a means a concurrent call takes the first branch and only
      // queues its own listener.
      settingManager.c = true;
      settingManager.b.add(listener);
    }
    synchronized (settingManager.e) {
      try {
        // A RemoteException from any of these three calls is logged and the start still continues
        // below.
        settingManager.a(ctx);
        settingManager.f.T0(new p2_2(settingManager));
        settingManager.f.F3(new jy());
      } catch (RemoteException e) {
        o6.k_2.h("MobileAdsSettingManager initialization failed", e);
      }
      yo.a(ctx);
      // The first matching branch wins: c_2.a when lq.a and yo.S9 are both true, c_2.b when lq.b
      // and yo.S9 are true, and otherwise e(ctx) runs synchronously on this thread.
      if ((Boolean) lq.a.d() && (Boolean) k6.q_2.d.c.a(yo.S9)) {
        o6.k_2.b("Initializing on bg thread");
        o6.c_2.a.execute(new o2_2(settingManager, ctx));
      } else if ((Boolean) lq.b.d() && (Boolean) k6.q_2.d.c.a(yo.S9)) {
        o6.c_2.b.execute(new k3.m_2(settingManager, ctx));
      } else {
        o6.k_2.b("Initializing on calling thread");
        settingManager.e(ctx);
      }
    }
  }
}
