/*
 * Marks the ad SDK as initialized and then runs, in insertion order, every task queued in
 * AdmobState.pendingInitTasks, emptying the list afterward so none runs twice.
 */
package ads.integration;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public final class AdmobInitListener implements OnInitializationCompleteListener {
  @Override
  public final void onInitializationComplete(final InitializationStatus adapterStatus) {
    AdmobState.initialized = true;
    Log.e("admob", "initAdmob success");
    final ArrayList pendingInitTasks = AdmobState.pendingInitTasks;
    for (Runnable task : (ArrayList<Runnable>) pendingInitTasks) {
      task.run();
    }
    // The list is cleared after the loop, since removing entries inside the for-each would throw
    // ConcurrentModificationException.
    pendingInitTasks.clear();
  }
}
