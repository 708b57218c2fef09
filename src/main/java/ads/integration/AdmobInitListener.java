package ads.integration;

import android.util.Log;

import java.util.ArrayList;

public final class AdmobInitListener implements i6.b_2 {
  @Override
  public final void a(final i6.a_2 adapterStatus) {
    AdmobState.initialized = true;
    Log.e("admob", "initAdmob success");
    final ArrayList pendingInitTasks = AdmobState.pendingInitTasks;
    // Runs each queued task once, in list order, then empties the queue.
    for (Runnable task : (ArrayList<Runnable>) pendingInitTasks) {
      task.run();
    }
    pendingInitTasks.clear();
  }
}
