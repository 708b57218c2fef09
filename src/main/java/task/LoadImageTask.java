/*
 * Reads the crop fragment's arguments, then loads and optionally rotates the image on the thread
 * running this task. Only the view updates are posted to the main handler, so the fragment's
 * binding is touched on the main thread only. The same rotation value is applied to the pixels and
 * then handed to the view.
 */
package task;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;

import app.camera.ImageCropFragment;

import com.github.weltebex.homework.widget.ImageScaleView;

import core.AppExecutors;
import core.ImageLoader;

/**
 * Loads the crop page's image off the main thread: the file at path sized for the screen, turned
 * by the fragment's KEY_BITMAP_ROTATE; then, on the main thread, the crop view takes the rotation,
 * KEY_CENTER_INSIDE and the bitmap. kind is 2, the crop page's load.
 */
public final class LoadImageTask implements Runnable {
    public final String path;
    public final int[] screen;
    public final ImageCropFragment fragment;
    public final int kind;

    public LoadImageTask(String path, int[] screen, ImageCropFragment fragment, int kind) {
        this.path = path;
        this.screen = screen;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bundle arguments = fragment.getArguments();
        // With no arguments, rotation is 0 and centerInside is false.
        final float rotate = arguments != null ? arguments.getFloat("KEY_BITMAP_ROTATE") : 0f;
        final boolean centerInside = arguments != null && arguments.getBoolean("KEY_CENTER_INSIDE");
        // screen must hold at least two entries. A failed load leaves the bitmap null, and null is
        // what the view receives.
        Bitmap bitmap = ImageLoader.load(screen[0], screen[1], path).bitmap;
        // Rotates only when the angle is not a whole turn. For example, 720 % 360 is 0, so nothing
        // happens; 90 gives a new bitmap with width and height swapped; -90 % 360 is -90, so it
        // rotates. The filter flag smooths the resampled pixels.
        if (bitmap != null && rotate % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        final Bitmap loaded = bitmap;
        AppExecutors.mainHandler.post(() -> {
            // The binding is read only when the post runs, on the main thread.
            ImageScaleView view = fragment.getMBinding().ivCrop;
            view.setMBitmapRotate(rotate);
            view.setCenterInside(centerInside);
            view.setBitmap(loaded);
        });
    }
}
