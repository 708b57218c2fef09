// Stand-in for a library's merged task listener (kind 1 only, as CameraTask uses it): copies the
// outcome of the Task it listens to into a TaskCompletionSource.
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CancellationException;

public final class ForwardingCompleteListener implements OnCompleteListener<Object> {
    private final TaskCompletionSource<Object> source;

    /** kind picks the merged listener's job; only kind 1 (copy the outcome) is used here. */
    public ForwardingCompleteListener(int kind, TaskCompletionSource<Object> source) {
        this.source = source;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else if (task.isCanceled()) {
            // A cancelled task carries no exception; the source has no cancel of its own.
            source.setException(new CancellationException("Task was cancelled"));
        } else {
            source.setException(task.getException());
        }
    }
}
