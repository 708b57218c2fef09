// Stand-in for the ads SDK's shaded ListenableFuture: a Future that runs listeners on their executors once it is done.
package futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableResult<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
