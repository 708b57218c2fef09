/*
 * Runs one of three jobs selected by type, with the two argv fields holding that job's inputs.
 * Type 0 encodes a quiz request's image, copies the image file into the external cache under a
 * timestamped name and points the activity's history cover at the copy. It then posts an
 * ApplyNewImageRunnable to the main handler. Type 1 runs a Callable and reports its outcome to a
 * FutureResult owner, and any other type forwards a PendingCall's two parts to a Dispatcher.
 */
package app.ui;

import async.FutureResult;

import core.AppExecutors;

import kotlin.jvm.internal.Intrinsics;

import com.github.weltebex.homework.ShowResultActivity;
import com.github.weltebex.homework.model.HistoryEntity;
import com.github.weltebex.homework.model.QuizSearchRequest;

import dispatch.Dispatcher;
import dispatch.PendingCall;

import helper.DateFormats;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.concurrent.Callable;

import util.ImageEncoder;

public final class ShowResultTask implements Runnable {
    public final int type;
    public final Object argv0;
    public final Object argv1;

    public ShowResultTask(Object arg0, int type, Object arg1) {
        this.type = type;
        this.argv0 = arg0;
        this.argv1 = arg1;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                QuizSearchRequest quizSearchRequest = (QuizSearchRequest) this.argv0;
                ShowResultActivity showResultActivity = (ShowResultActivity) this.argv1;
                Intrinsics.checkNotNullParameter(quizSearchRequest, "$request");
                Intrinsics.checkNotNullParameter(showResultActivity, "this$0");
                // The encoding is taken from the original path before the copy, so it does not
                // depend on whether the copy succeeds.
                String encode = ImageEncoder.encode(quizSearchRequest.imagePath);
                File externalCacheDir = showResultActivity.getExternalCacheDir();
                String newPath = (externalCacheDir != null ? externalCacheDir.getPath() : null) + File.separator + DateFormats.fileNameFormat.format(new Date()) + ".png";
                HistoryEntity historyEntity = showResultActivity.getHistory();
                if (historyEntity != null) {
                    // The cover points at the new path before the copy is attempted; a failed
                    // copy points it back at the original image.
                    historyEntity.setCover(newPath);
                }
                String imagePath = quizSearchRequest.imagePath;
                // Copy the picked image into the cache under a timestamped name
                try {
                    // When imagePath is null nothing is copied and no exception occurs, so newPath
                    // keeps the cache path.
                    if (imagePath != null && newPath != null) {
                        FileInputStream fileInputStream = new FileInputStream(imagePath);
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(newPath);
                            try {
                                byte[] buffer = new byte[1024];
                                // Reads up to 1024 bytes per pass until read returns -1 at end of
                                // file; a 2500-byte file is written as 1024, 1024 and 452 bytes.
                                while (true) {
                                    int read = fileInputStream.read(buffer);
                                    if (read <= 0) {
                                        break;
                                    }
                                    fileOutputStream.write(buffer, 0, read);
                                }
                            } catch (Throwable error) {
                                // On a failure mid-copy the output stream is closed, any close
                                // failure is attached as suppressed, and the original error is
                                // rethrown; the input stream is closed the same way one level out.
                                try {
                                    fileOutputStream.close();
                                } catch (Throwable closeError) {
                                    error.addSuppressed(closeError);
                                }
                                throw error;
                            }
                            fileOutputStream.close();
                        } catch (Throwable error) {
                            try {
                                fileInputStream.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                            throw error;
                        }
                        fileInputStream.close();
                    }
                } catch (Exception e) {
                    // Any Exception from opening, copying or closing lands here; newPath also
                    // falls back to the original image path, so ApplyNewImageRunnable receives the
                    // original file.
                    e.printStackTrace();
                    newPath = imagePath;
                    if (historyEntity != null) {
                        historyEntity.setCover(imagePath);
                    }
                }
                AppExecutors.mainHandler.post(new ApplyNewImageRunnable(quizSearchRequest, encode, newPath, showResultActivity));
                return;
            case 1:
                Callable callable = (Callable) this.argv0;
                FutureResult.Callback callback = (FutureResult.Callback) this.argv1;
                // The callback is cast to OwnerCallback, so any other Callback type throws
                // ClassCastException; an exception thrown by onSuccess itself is also caught and
                // sent to onError.
                try {
                    ((FutureResult.OwnerCallback) callback).owner.onSuccess(callable.call());
                    return;
                } catch (Exception e) {
                    ((FutureResult.OwnerCallback) callback).owner.onError(e);
                    return;
                }
            default:
                Dispatcher dispatcher = (Dispatcher) this.argv0;
                PendingCall pendingCall = (PendingCall) this.argv1;
                // getClass() throws NullPointerException when dispatcher is null, before dispatch
                // is attempted.
                dispatcher.getClass();
                dispatcher.dispatch(pendingCall.first, pendingCall.second);
                return;
        }
    }
}
