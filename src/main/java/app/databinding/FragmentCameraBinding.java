package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.otaliastudios.cameraview.CameraView;

/** Views of fragment_camera. */
public final class FragmentCameraBinding {
    public final ConstraintLayout root;
    public final ImageView ivFlash;
    public final ImageView ivImage;
    public final ImageView ivTakePicture;
    public final TextView tvFrameCropHint;
    public final TextView tvHint;
    public final CameraView vCamera;
    public final View vHintBg;
    public final View vHintBgHor;
    public final View vOptBg;

    public FragmentCameraBinding(ConstraintLayout root, ImageView ivFlash, ImageView ivImage, ImageView ivTakePicture,
                                 TextView tvFrameCropHint, TextView tvHint, CameraView vCamera, View vHintBg,
                                 View vHintBgHor, View vOptBg) {
        this.root = root;
        this.ivFlash = ivFlash;
        this.ivImage = ivImage;
        this.ivTakePicture = ivTakePicture;
        this.tvFrameCropHint = tvFrameCropHint;
        this.tvHint = tvHint;
        this.vCamera = vCamera;
        this.vHintBg = vHintBg;
        this.vHintBgHor = vHintBgHor;
        this.vOptBg = vOptBg;
    }
}
