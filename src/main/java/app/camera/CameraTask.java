/*
 * Runnable that holds three untyped arguments and a type code, then casts and uses them in run
 * according to that code. Type 0 is posted by CameraFragment.onActivityResult: it tries to keep a
 * persistable permission on the picked Uri, copies the content to tmp.jpg in the external cache
 * directory, and posts an ImageResultTask with the copy result to the main handler. Type 1 calls a
 * Callable that returns a Task and forwards that Task's completion to a TaskCompletionSource on
 * the given executor.
 */
package app.camera;

import android.content.Context;
import android.net.Uri;

import core.AppExecutors;
import app.tasks.ImageResultTask;
import app.util.FileWriter;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;


import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

import qa.t0_2;

import sb.m_2;

import tasks.ForwardingCompleteListener;

public final class CameraTask implements Runnable {
    /**
     * Selects the branch in run; what data, context and owner hold, and how they are cast, depends
     * on this value.
     */
    public final int type;
    public final Object data;
    public final Object context;
    public final Object owner;

    public CameraTask(Object data, Object context, Object owner, int type) {
        this.type = type;
        this.data = data;
        this.context = context;
        this.owner = owner;
    }

    @Override
    public final void run() {
        Object ownerArg = this.owner;
        Object contextArg = this.context;
        Object dataArg = this.data;
        switch (this.type) {
            case 0:
                Uri uri = (Uri) dataArg;
                Context context = (Context) contextArg;
                CameraFragment fragment = (CameraFragment) ownerArg;
                int i = CameraFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null Uri skips the permission step, but it is still passed to the copy below.
                if (uri != null) {
                    try {
                        Context appContext = AppExecutors.appContext;
                        Intrinsics.checkNotNull(appContext);
                        // 3 combines FLAG_GRANT_READ_URI_PERMISSION (1) and
                        // FLAG_GRANT_WRITE_URI_PERMISSION (2). This call throws for a Uri without
                        // a persistable grant, and the catch keeps that from stopping the copy.
                        appContext.getContentResolver().takePersistableUriPermission(uri, 3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Every pick uses this same file path.
                String str = context.getExternalCacheDir() + "/tmp.jpg";
                // copyToFile runs on this worker thread; only its return value, the fragment and
                // the path are handed to the main handler.
                AppExecutors.mainHandler.post(new ImageResultTask(FileWriter.copyToFile(context.getContentResolver(), uri, str), fragment, str, 1));
                return;
            case 1:
                // In type 1, data holds the Callable, context the Executor that runs the listener,
                // and owner the TaskCompletionSource that receives the outcome.
                Callable callable = (Callable) dataArg;
                Executor executor = (Executor) contextArg;
                TaskCompletionSource taskSource = (TaskCompletionSource) ownerArg;
                ExecutorService executorService = t0_2.a;
                // Exceptions from call() or addOnCompleteListener() go to taskSource instead of
                // escaping the thread.
                try {
                    ((Task) callable.call()).addOnCompleteListener(executor, new ForwardingCompleteListener(1, taskSource));
                } catch (Exception e) {
                    taskSource.setException(e);
                }
                return;
            default:
                ((m_2.c_2) dataArg).getClass();
                throw null;
        }
    }
}
