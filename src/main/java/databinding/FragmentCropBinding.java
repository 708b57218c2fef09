/*
 * Inflates fragment_crop and finds each required child by id. Any view that is absent makes
 * inflate fail at once instead of leaving a null field. LoadImageTask later configures ivCrop on
 * the main thread through getMBinding().
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.weltebex.homework.R;
import com.github.weltebex.homework.widget.ImageScaleView;

/** Views of fragment_crop. */
public final class FragmentCropBinding {
    public final ConstraintLayout root;
    /**
     * The crop view that LoadImageTask gives its rotation, fit mode and bitmap.
     */
    public final ImageScaleView ivCrop;
    public final ImageView ivConfirm;
    public final ImageView ivReBack;
    public final ImageView ivRotate;
    public final LottieAnimationView vLottie;

    public FragmentCropBinding(ConstraintLayout root, ImageScaleView ivCrop, ImageView ivConfirm, ImageView ivReBack,
                               ImageView ivRotate, LottieAnimationView vLottie) {
        this.root = root;
        this.ivCrop = ivCrop;
        this.ivConfirm = ivConfirm;
        this.ivReBack = ivReBack;
        this.ivRotate = ivRotate;
        this.vLottie = vLottie;
    }

    public static FragmentCropBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_crop, null, false);
        // The root is cast to ConstraintLayout, so a layout with a different root type throws
        // ClassCastException here.
        return new FragmentCropBinding((ConstraintLayout) view, required(view, R.id.ivCrop),
                required(view, R.id.ivConfirm), required(view, R.id.ivReBack), required(view, R.id.ivRotate),
                required(view, R.id.vLottie));
    }

    /**
     * T is inferred from the constructor parameter at each call. A view of the wrong class is
     * therefore caught by a ClassCastException at the call site, not inside this method.
     */
    private static <T extends View> T required(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message gives the id's resource name, so it shows which view the layout lacks.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
