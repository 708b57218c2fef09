// Stand-in for WorkManager's ConstraintListener (WorkManager is not on the class path): told of each
// new state of a constraint tracker.
package n2;

public interface a_2<T> {
    void a(T newValue);
}
