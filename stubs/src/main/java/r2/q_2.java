// Stand-in for WorkManager's WorkSpec (WorkManager is not on the class path): a work spec's id and
// the constraints that the constraint controllers match on.
package r2;

import i2.k_2;

public final class q_2 {
    public final String a;
    public final Constraints j;

    public q_2(String id, Constraints constraints) {
        this.a = id;
        this.j = constraints;
    }

    /** WorkManager's Constraints: e = requires charging, a = required network type. */
    public static final class Constraints {
        public final boolean e;
        public final k_2 a;

        public Constraints(boolean requiresCharging, k_2 requiredNetworkType) {
            this.e = requiresCharging;
            this.a = requiredNetworkType;
        }
    }
}
