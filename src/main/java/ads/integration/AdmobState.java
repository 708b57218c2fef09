/*
 * Static flag and deferred-task list, both updated by AdmobInitListener when initialization
 * completes.
 */
package ads.integration;

import java.util.ArrayList;

public final class AdmobState {
  public static final ArrayList pendingInitTasks = new ArrayList<>();
  public static boolean initialized;
}
