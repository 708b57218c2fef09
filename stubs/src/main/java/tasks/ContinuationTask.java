// Stand-in for the GMS Tasks internal listener behind onSuccessTask: holds the continuation and the task it
// completes (getTask()); as a listener of the continuation's returned task it copies that task's success, failure or
// cancellation into its own.
package tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ContinuationTask implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final SuccessContinuation continuation;
    private final CancellationTokenSource cancellation = new CancellationTokenSource();
    private final TaskCompletionSource<Object> source = new TaskCompletionSource<>(cancellation.getToken());

    public ContinuationTask(SuccessContinuation continuation) {
        this.continuation = continuation;
    }

    public Task<Object> getTask() {
        return source.getTask();
    }

    public void setException(Exception exception) {
        source.setException(exception);
    }

    public void cancel() {
        cancellation.cancel();
    }

    @Override
    public void onSuccess(Object result) {
        source.setResult(result);
    }

    @Override
    public void onFailure(Exception exception) {
        setException(exception);
    }

    @Override
    public void onCanceled() {
        cancel();
    }
}
