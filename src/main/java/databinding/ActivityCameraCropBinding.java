package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_camera_crop. E is the ad container (ivAdContainer) and F the back button
 * (ivBack): the names CameraCropActivity reads them by.
 */
public final class ActivityCameraCropBinding {
    public final ConstraintLayout root;
    public final FrameLayout flContainer;
    public final View E;
    public final View F;

    public ActivityCameraCropBinding(ConstraintLayout root, FrameLayout flContainer, FrameLayout ivAdContainer,
                                     ImageView ivBack) {
        this.root = root;
        this.flContainer = flContainer;
        this.E = ivAdContainer;
        this.F = ivBack;
    }
}
