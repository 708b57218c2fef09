// Stand-in for WorkManager's WorkConstraintsTracker (WorkManager is not on the class path): listens
// to its constraint controllers and computes whether every constraint of a work spec is met.
package n2;

import java.util.List;

import i2.j_2;
import work.constraints.ConstraintController;

public final class d_2 implements ConstraintController.ConstraintListener {
    public static final String d = j_2.e("WorkConstraintsTracker");
    public final Object c = new Object();
    public final c_2 a;
    private final ConstraintController<?>[] controllers;

    public d_2(c_2 callback, ConstraintController<?>... controllers) {
        this.a = callback;
        this.controllers = controllers;
        // Listening starts at construction here; WorkManager's tracker attaches itself to its
        // controllers only when replace() gives them work specs.
        for (ConstraintController<?> controller : controllers) {
            controller.listener = this;
        }
    }

    /** True when no controller holds the spec back under its current state. */
    public boolean a(String workSpecId) {
        synchronized (c) {
            for (ConstraintController<?> controller : controllers) {
                if (constrains(controller, workSpecId)) {
                    j_2.c().a(d, String.format("Work %s constrained by %s", workSpecId,
                            controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    public void b(List<String> workSpecIds) {
        synchronized (c) {
            if (a != null) {
                a.onAllConstraintsNotMet(workSpecIds);
            }
        }
    }

    private static <T> boolean constrains(ConstraintController<T> controller, String workSpecId) {
        T state = controller.currentState;
        return state != null && controller.isConstrained(state) && controller.matchingWorkSpecIds.contains(workSpecId);
    }
}
