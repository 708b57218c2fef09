/*
 * Dispatches on kind and casts owner and result to match it. A mismatched kind, owner or result
 * throws ClassCastException. Kind 2 does file work on the calling thread, then hands the page
 * change to the main handler.
 */
package helper;

import android.app.Activity;

import app.camera.CameraFragment;
import app.util.FileWriter;

import com.github.weltebex.homework.CameraCropActivity;
import com.github.weltebex.homework.CropSearchActivity;
import com.otaliastudios.cameraview.PictureResult;

import core.AppExecutors;
import core.LoadedImage;

/**
 * Shows a loaded or taken image, by kind: 1 (main thread) puts a LoadedImage's bitmap into
 * CropSearchActivity's crop view; 2 (worker thread) writes a camera picture to cache/tmp.jpg and
 * then, on the main thread, opens the crop page of the fragment's CameraCropActivity with it.
 */
public final class ShowSearchResultTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object result;

    public ShowSearchResultTask(Object owner, int kind, Object result) {
        this.owner = owner;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public void run() {
        // Any kind other than 1 or 2 does nothing.
        switch (kind) {
            case 1:
                CropSearchActivity activity = (CropSearchActivity) owner;
                activity.getMBinding().vPicMarker.setBitmap(((LoadedImage) result).bitmap);
                return;
            case 2:
                final CameraFragment fragment = (CameraFragment) owner;
                PictureResult picture = (PictureResult) result;
                // The file name is fixed, so each new picture overwrites the previous tmp.jpg.
                final String path = AppExecutors.appContext.getExternalCacheDir() + "/tmp.jpg";
                // When the write fails, the task just ends. No crop page opens and no error is
                // shown.
                if (!FileWriter.write(path, picture.getData())) {
                    return;
                }
                // Rotation is read here and captured, so the main-thread post does not touch the
                // PictureResult again.
                final int rotation = picture.getRotation();
                AppExecutors.mainHandler.post(() -> {
                    // The fragment may be detached by the time the post runs. getActivity then
                    // returns null, instanceof is false, and the crop page is skipped.
                    Activity host = fragment.getActivity();
                    if (host instanceof CameraCropActivity) {
                        ((CameraCropActivity) host).showCropFragment(path, rotation, true);
                    }
                });
                return;
        }
    }
}
