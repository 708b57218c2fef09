/*
 * Saves a bitmap as a PNG under one fixed cache file name and opens the system share chooser for
 * it through a FileProvider content Uri, so the receiving app reads it without a file path; each
 * run overwrites the last file.
 */
package util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Kind 0: writes the bitmap to the cache as a PNG and offers it to other apps (ACTION_SEND through a
 * chooser) with a FileProvider Uri. With recycle set the bitmap is recycled once written.
 */
public final class ShareBitmapTask implements Runnable {
    public final boolean recycle;
    public final Bitmap bitmap;
    public final Activity activity;
    public final int kind;

    public ShareBitmapTask(boolean recycle, Bitmap bitmap, Activity activity, int kind) {
        this.recycle = recycle;
        this.bitmap = bitmap;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 0 returns at once, and then the bitmap is not recycled even with
        // recycle set.
        if (kind != 0) return;
        File dir = activity.getExternalCacheDir();
        // getExternalCacheDir is null when shared storage is unavailable, so the internal cache is
        // the fallback.
        if (dir == null) dir = activity.getCacheDir();
        File file = new File(dir, "share_answer.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("ShareBitmapTask", "writing " + file + " failed", e);
            return;
        } finally {
            // Runs on success and on failure alike, so after a run with recycle set the caller
            // must not touch the bitmap.
            if (recycle) bitmap.recycle();
        }
        // getUriForFile throws unless this authority matches a declared provider whose paths cover
        // the cache directory chosen above.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
