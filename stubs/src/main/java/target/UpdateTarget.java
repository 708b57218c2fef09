// Stand-in for an unidentified library type reached only through MultiTaskRunnable kind 3: something
// told to update, with a flag.
package target;

public interface UpdateTarget {
    void update(boolean force);
}
