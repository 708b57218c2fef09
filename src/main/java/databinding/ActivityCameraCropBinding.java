/*
 * Holds the camera-crop screen's root layout and three of its views, already found by the caller.
 * The constructor only stores them, with no inflation, lookup or null check.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_camera_crop.
 */
public final class ActivityCameraCropBinding {
    public final ConstraintLayout root;
    public final FrameLayout flContainer;
    public final FrameLayout ivAdContainer;
    public final ImageView ivBack;

    public ActivityCameraCropBinding(ConstraintLayout root, FrameLayout flContainer, FrameLayout ivAdContainer,
                                     ImageView ivBack) {
        this.root = root;
        this.flContainer = flContainer;
        this.ivAdContainer = ivAdContainer;
        this.ivBack = ivBack;
    }
}
