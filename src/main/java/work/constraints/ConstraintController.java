/*
 * Base for controllers that turn one tracked state value into a verdict for a set of work specs.
 * trackWorkSpecs records the IDs of matching specs and registers with the tracker, and a() stores
 * each new state. Both push the result to the listener: either every matching ID as constrained,
 * or the subset the listener accepts as met.
 */
package work.constraints;

import i2.j_2;

import java.util.ArrayList;
import java.util.Collection;

import r2.q_2;

public abstract class ConstraintController<T> implements n2.a_2<T> {

  public final p2.d_2<T> tracker;
  public final ArrayList<String> matchingWorkSpecIds = new ArrayList<>();
  public ConstraintListener listener;
  public T currentState;

  public ConstraintController(p2.d_2<T> tracker) {
    this.tracker = tracker;
  }

  @Override
  public final void a(T currentState) {
    this.currentState = currentState;
    notifyListener(listener, currentState);
  }

  public final void trackWorkSpecs(Collection<q_2> spec) {
    // The ID list is rebuilt on each call, so specs not passed this time are dropped.
    matchingWorkSpecIds.clear();
    for (q_2 workSpec : spec) {
      if (matchesWorkSpec(workSpec)) matchingWorkSpecIds.add(workSpec.a);
    }
    // With no match it calls tracker.b(this) and does not register.
    if (matchingWorkSpecIds.isEmpty()) tracker.b(this);
    else {
      // Registers with the tracker; the first registered controller starts tracking.
      synchronized (tracker.c) {
        // add returns false for a controller that is already registered, so a repeat call skips
        // this block; the first registrant reads the initial state into tracker.e and calls
        // tracker.d().
        if (tracker.d.add(this)) {
          if (tracker.d.size() == 1) {
            tracker.e = tracker.a();
            j_2.c().a(p2.d_2.f,
                String.format("%s: initial state = %s", tracker.getClass().getSimpleName(), tracker.e));
            tracker.d();
          }
          // Each newly added controller gets the tracker's current state at once, and a() also
          // notifies the listener.
          a(tracker.e);
        }
      }
    }
    // Notifies again with the stored state, so the listener sees the new ID list even when
    // registration was skipped.
    notifyListener(listener, currentState);
  }

  public final void notifyListener(ConstraintListener listener, T currentState) {
    if (!matchingWorkSpecIds.isEmpty() && listener != null) {
      // A null state counts as constrained; before any tracker value arrives, every matching ID is
      // reported through b.
      if (currentState == null || isConstrained(currentState)) {
        ((n2.d_2) listener).b(matchingWorkSpecIds);
      } else {
        n2.d_2 workConstraintsTracker = (n2.d_2) listener;
        synchronized (workConstraintsTracker.c) {
          ArrayList<String> unconstrainedIds = new ArrayList<>();
          for (String id : matchingWorkSpecIds) {
            // Only IDs for which workConstraintsTracker.a(id) returns true are collected; the list
            // goes to callback e even when it is empty.
            if (workConstraintsTracker.a(id)) {
              j_2.c().a(n2.d_2.d, String.format("Constraints met for %s", id));
              unconstrainedIds.add(id);
            }
          }
          n2.c_2 callback = workConstraintsTracker.a;
          if (callback != null) {
            callback.e(unconstrainedIds);
          }
        }
      }
    }
  }

  public abstract boolean matchesWorkSpec(q_2 spec);

  public abstract boolean isConstrained(T workSpec);

  public interface ConstraintListener {
  }
}
