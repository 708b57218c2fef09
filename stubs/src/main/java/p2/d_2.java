// Stand-in for WorkManager's ConstraintTracker (WorkManager is not on the class path): keeps the
// listeners and the current state under one lock, starts tracking when the first listener comes
// (ConstraintController does that part), stops when the last one leaves, and tells every listener
// of a new state.
package p2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;

import i2.j_2;
import n2.a_2;

public abstract class d_2<T> {
    public static final String f = j_2.e("ConstraintTracker");
    public final Object c = new Object();
    public final LinkedHashSet<a_2<T>> d = new LinkedHashSet<>();
    public T e;

    /** The state read when tracking starts. */
    public abstract T a();

    /** Starts watching the state; a subclass reports changes through setState. */
    public abstract void d();

    public abstract void stopTracking();

    public final void b(a_2<T> listener) {
        synchronized (c) {
            if (d.remove(listener) && d.isEmpty()) {
                stopTracking();
            }
        }
    }

    public final void setState(T newState) {
        synchronized (c) {
            if (Objects.equals(e, newState)) {
                return;
            }
            e = newState;
            for (a_2<T> listener : new ArrayList<>(d)) {
                // Listeners are called here on the calling thread with the lock held, unlike
                // WorkManager, which posts the calls to its main-thread executor.
                listener.a(newState);
            }
        }
    }
}
