// Stand-in for a library's shared background ExecutorService that CameraTask kind 1 reads (and does
// not use): a cached pool, which starts threads only when it is given work.
package qa;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class t0_2 {
    public static final ExecutorService a = Executors.newCachedThreadPool();

    private t0_2() {
    }
}
