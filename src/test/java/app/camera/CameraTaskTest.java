/*
 * Checks that CameraTask, run with kind 1, copies the result or exception of the Task its callable
 * returns, or the exception the callable throws, into the given TaskCompletionSource.
 */
package app.camera;

import static org.junit.Assert.*;

import com.google.android.gms.tasks.*;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraTaskTest {
  private static Task<Object> run(Callable<Task<String>> callable) {
    TaskCompletionSource<Object> source = new TaskCompletionSource<>();
    Executor direct = Runnable::run;
    // run() is called on the test thread and the executor runs work inline, so the source is
    // settled before run returns.
    new CameraTask(callable, direct, source, 1).run();
    return source.getTask();
  }

  @Test
  public void kindOnePipesTaskOutcome() {
    IOException boom = new IOException("boom");
    assertEquals("done", run(() -> Tasks.forResult("done")).getResult());
    assertSame(boom, run(() -> Tasks.forException(boom)).getException());
    assertSame(boom, run(() -> { throw boom; }).getException());
  }
}
