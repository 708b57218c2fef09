/*
 * Holds the crop-and-search screen's root and views, handed in already found. The constructor
 * stores them as they come, with no lookup or check. ShowSearchResultTask kind 1 reaches
 * vPicMarker through this binding to show a loaded image.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.github.weltebex.base.ui.ProgressTextView;
import com.github.weltebex.homework.widget.ImageScaleView;

/** Views of activity_crop_search; adContainer is the ivAdContainer frame. */
public final class CropSearchBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final ImageView ivBack;
    public final ImageView ivResult;
    public final LinearLayout llTitleBar;
    public final TextView tvCancel;
    /**
     * tvConfirm is the base module's ProgressTextView, not a plain TextView.
     */
    public final ProgressTextView tvConfirm;
    public final TextView tvTitle;
    public final LottieAnimationView vLottie;
    /**
     * The ImageScaleView that receives the loaded bitmap through setBitmap.
     */
    public final ImageScaleView vPicMarker;

    public CropSearchBinding(ConstraintLayout root, FrameLayout ivAdContainer, ImageView ivBack, ImageView ivResult,
                             LinearLayout llTitleBar, TextView tvCancel, ProgressTextView tvConfirm, TextView tvTitle,
                             LottieAnimationView vLottie, ImageScaleView vPicMarker) {
        this.root = root;
        // The constructor parameter keeps the layout id's name, ivAdContainer, but the field is
        // named adContainer. Code must read adContainer.
        this.adContainer = ivAdContainer;
        this.ivBack = ivBack;
        this.ivResult = ivResult;
        this.llTitleBar = llTitleBar;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.vLottie = vLottie;
        this.vPicMarker = vPicMarker;
    }
}
