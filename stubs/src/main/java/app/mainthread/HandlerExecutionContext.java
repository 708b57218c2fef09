// Stand-in for kotlinx-coroutines-android's internal HandlerContext: dispatches each block by posting
// it to the Handler; its immediate form runs blocks in place when already on the Handler's looper.
package app.mainthread;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;

public final class HandlerExecutionContext extends HandlerDispatcherBase {
    private final Handler handler;
    private final boolean invokeImmediately;
    private final HandlerExecutionContext immediate;

    public HandlerExecutionContext(Handler handler) {
        this(handler, false);
    }

    private HandlerExecutionContext(Handler handler, boolean invokeImmediately) {
        this.handler = handler;
        this.invokeImmediately = invokeImmediately;
        this.immediate = invokeImmediately ? this : new HandlerExecutionContext(handler, true);
    }

    @Override
    public HandlerDispatcherBase getImmediate() {
        return immediate;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return !invokeImmediately || Looper.myLooper() != handler.getLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // The boolean that post returns is ignored, so a block sent to a looper that has quit is
        // dropped; HandlerContext cancels the coroutine then.
        handler.post(block);
    }
}
