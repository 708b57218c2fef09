// Stand-in for a library's future-result holder reached through ShowResultTask kind 1: it keeps
// the outcome (value or exception) that the task reports to it through its OwnerCallback.
package async;

public class FutureResult {
    private boolean done;
    private Object value;
    private Exception error;

    public synchronized void onSuccess(Object result) {
        value = result;
        done = true;
        notifyAll();
    }

    public synchronized void onError(Exception e) {
        error = e;
        done = true;
        notifyAll();
    }

    /** Waits for the outcome: the value, or the reported exception thrown again. */
    public synchronized Object get() throws Exception {
        while (!done) {
            wait();
        }
        if (error != null) {
            throw error;
        }
        return value;
    }

    /** What ShowResultTask kind 1 receives beside its Callable. */
    public interface Callback {
    }

    /** A callback that reports to the FutureResult owning it. */
    public static class OwnerCallback implements Callback {
        public final FutureResult owner;

        public OwnerCallback(FutureResult owner) {
            this.owner = owner;
        }
    }
}
