package app.tasks;

import android.app.Activity;

import app.camera.CameraFragment;

import com.github.weltebex.homework.CameraCropActivity;

/**
 * Main-thread follow-up of CameraTask kind 0 (kind 1 here): when the picked image was copied to
 * path (copied is TRUE), the fragment's CameraCropActivity opens its crop page with it.
 */
public final class ImageResultTask implements Runnable {
    public final Object copied;
    public final CameraFragment fragment;
    public final String path;
    public final int kind;

    public ImageResultTask(Object copied, CameraFragment fragment, String path, int kind) {
        this.copied = copied;
        this.fragment = fragment;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity host = fragment.getActivity();
        if (Boolean.TRUE.equals(copied) && host instanceof CameraCropActivity) {
            ((CameraCropActivity) host).showCropFragment(path, 0, true);
        }
    }
}
