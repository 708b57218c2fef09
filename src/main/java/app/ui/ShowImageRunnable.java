package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.util.FileWriter;

import com.github.weltebex.homework.CameraCropActivity;

import core.AppExecutors;

/**
 * An image picked or shared on the home screen (kind 1): copied to the cache as tmp.jpg on the
 * worker thread, then the crop page (CameraCropActivity with KEY_PATH) opens with it. A null Uri,
 * or one that cannot be copied, does nothing.
 */
public final class ShowImageRunnable implements Runnable {
    public final Uri uri;
    public final int kind;
    public final Activity activity;

    public ShowImageRunnable(Uri uri, int kind, Activity activity) {
        this.uri = uri;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (uri == null) {
            return;
        }
        final String path = activity.getExternalCacheDir() + "/tmp.jpg";
        AppExecutors.workHandler.post(() -> {
            if (!FileWriter.copyToFile(activity.getContentResolver(), uri, path)) {
                return;
            }
            AppExecutors.mainHandler.post(() -> {
                Intent intent = new Intent(activity, CameraCropActivity.class);
                intent.putExtra("KEY_PATH", path);
                activity.startActivity(intent);
            });
        });
    }
}
