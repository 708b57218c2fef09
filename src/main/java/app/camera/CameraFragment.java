/*
 * Camera screen fragment. onCreateView inflates the layout, resolves each required child into a
 * FragmentCameraBinding, wires up clicks, the CameraView lifecycle and the picture callback, and
 * creates the OrientationHelper. Taking a picture closes the camera and posts a
 * ShowSearchResultTask to AppExecutors.workHandler. A gallery pick returns through
 * onActivityResult, which posts a type 0 CameraTask to the same handler. Orientation reports from
 * the helper counter-rotate the hint and button views, and onResume and onPause switch those
 * reports on and off.
 */
package app.camera;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import core.AppExecutors;
import base.BaseFragment;
import app.databinding.FragmentCameraBinding;
import helper.ShowSearchResultTask;

import kotlin.jvm.internal.Intrinsics;

import com.otaliastudios.cameraview.CameraView;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;

import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.internal.OrientationHelper;

/**
 * This fragment is passed to OrientationHelper as its listener in onCreateView, and it also receives clicks for the three
 * image buttons.
 */
public final class CameraFragment extends BaseFragment implements View.OnClickListener, OrientationHelper.Callback {
    /**
     * Assigned 0 once in the static block below; CameraTask reads it.
     */
    public static final int DEFAULT_FLAGS;
    /**
     * onActivityResult only reacts to results that carry this code, which startActivityForResult sends with the gallery pick.
     */
    public final int requestCode = 1001;
    /**
     * Null until onCreateView builds it; other methods read it through getBinding, which throws
     * while it is still null.
     */
    public FragmentCameraBinding binding;

    /**
     * Built with this fragment as its callback, so the helper reports back through
     * onDeviceOrientationChanged and onDisplayOffsetChanged.
     */
    public OrientationHelper mOrientationHelper;

    /**
     * Last rotation applied to the hint and button views, in degrees from 0 up to but not
     * including 360.
     */
    public float currentOrientation;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK, so cancelled picks and results for other request codes are
        // ignored; a null intent carries no Uri to copy.
        if (requestCode == this.requestCode && resultCode == -1 && intent != null) {
            Uri data = intent.getData();
            // A fragment with no context is not attached, so the result is dropped instead of
            // being copied.
            Context context = getContext();
            if (context == null) {
                return;
            }
            // The copy runs on workHandler, not the main thread. Type 0 selects CameraTask's Uri
            // branch, which expects data, context and this fragment in this order.
            AppExecutors.workHandler.post(new CameraTask(data, context, this, 0));
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        if (layoutInflater == null) {
            layoutInflater = onGetLayoutInflater(null);
        }
        // The view is inflated with no parent and not attached. The binding below makes it the
        // root that onCreateView returns.
        View rootView = layoutInflater.inflate(com.github.weltebex.homework.R.layout.fragment_camera, null, false);
        // Holds the ID reported when a required view is missing
        int i = com.github.weltebex.homework.R.id.ivFlash;
        // Before each lookup, i is set to that view's ID, so the first lookup that returns null
        // leaves i naming that view. For example, if ivTakePicture is missing, the nested ifs fall
        // through with i holding its ID, and the exception below names that resource.
        ImageView ivFlash = (ImageView) ViewBindings.findChildViewById(rootView, com.github.weltebex.homework.R.id.ivFlash);
        if (ivFlash != null) {
            i = com.github.weltebex.homework.R.id.ivImage;
            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, com.github.weltebex.homework.R.id.ivImage);
            if (ivImage != null) {
                i = com.github.weltebex.homework.R.id.ivTakePicture;
                ImageView ivTakePicture = (ImageView) ViewBindings.findChildViewById(rootView, com.github.weltebex.homework.R.id.ivTakePicture);
                if (ivTakePicture != null) {
                    i = com.github.weltebex.homework.R.id.tvFrameCropHint;
                    TextView tvFrameCropHint = (TextView) ViewBindings.findChildViewById(rootView, com.github.weltebex.homework.R.id.tvFrameCropHint);
                    if (tvFrameCropHint != null) {
                        i = com.github.weltebex.homework.R.id.tvHint;
                        TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, com.github.weltebex.homework.R.id.tvHint);
                        if (tvHint != null) {
                            i = com.github.weltebex.homework.R.id.vCamera;
                            CameraView cameraView = (CameraView) ViewBindings.findChildViewById(rootView, com.github.weltebex.homework.R.id.vCamera);
                            if (cameraView != null) {
                                i = com.github.weltebex.homework.R.id.vHintBg;
                                View vHintBg = ViewBindings.findChildViewById(rootView, com.github.weltebex.homework.R.id.vHintBg);
                                if (vHintBg != null) {
                                    i = com.github.weltebex.homework.R.id.vHintBgHor;
                                    View vHintBgHor = ViewBindings.findChildViewById(rootView, com.github.weltebex.homework.R.id.vHintBgHor);
                                    if (vHintBgHor != null) {
                                        i = com.github.weltebex.homework.R.id.vOptBg;
                                        View vOptBg = ViewBindings.findChildViewById(rootView, com.github.weltebex.homework.R.id.vOptBg);
                                        if (vOptBg != null) {
                                            // rootView is cast to ConstraintLayout, so the
                                            // layout's root must be one; the binding holds all
                                            // nine child views found above.
                                            this.binding = new FragmentCameraBinding((ConstraintLayout) rootView, ivFlash, ivImage, ivTakePicture, tvFrameCropHint, tvHint, cameraView, vHintBg, vHintBgHor, vOptBg);
                                            // All three buttons share this fragment as their
                                            // listener, and onClick tells them apart by view ID.
                                            getBinding().ivImage.setOnClickListener(this);
                                            getBinding().ivFlash.setOnClickListener(this);
                                            getBinding().ivTakePicture.setOnClickListener(this);
                                            // With a lifecycle owner set, CameraView opens and
                                            // closes itself along with this fragment, so no
                                            // explicit open call appears in this class.
                                            getBinding().vCamera.setLifecycleOwner(this);
                                            getBinding().vCamera.addCameraListener(new CameraListener() {

                                                @Override
                                                public final void onPictureTaken(com.otaliastudios.cameraview.PictureResult pictureResult) {
                                                    CameraFragment cameraFragment = CameraFragment.this;
                                                    // Runs when a capture started by takePicture in
                                                    // onClick finishes; the camera is closed before the
                                                    // result is handed to workHandler.
                                                    cameraFragment.getBinding().vCamera.close();
                                                    AppExecutors.workHandler.post(new ShowSearchResultTask(cameraFragment, 2, pictureResult));
                                                }

                                                @Override
                                                public final void onCameraError(CameraException cameraException) {
                                                    Intrinsics.checkNotNullParameter(cameraException, "exception");
                                                }

                                                @Override
                                                public final void onCameraClosed() {
                                                }
                                            });
                                            // onResume, onPause and onDeviceOrientationChanged all throw until this line has run, so
                                            // they must not be called before onCreateView.
                                            this.mOrientationHelper = new OrientationHelper(getBinding().vCamera.getContext(), this);
                                            // Returns the ConstraintLayout root that the binding
                                            // wraps, which is the same view inflated above.
                                            return getBinding().root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns i into the
        // resource name used in the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onResume() {
        super.onResume();
        OrientationHelper orientationHelper = this.mOrientationHelper;
        if (orientationHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOrientationHelper");
            throw null;
        }
        // Paired with disable in onPause, so orientation reports are switched on when the fragment
        // resumes and off when it pauses.
        orientationHelper.enable();
    }


    @Override
    public final void onPause() {
        super.onPause();
        OrientationHelper orientationHelper = this.mOrientationHelper;
        if (orientationHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOrientationHelper");
            throw null;
        }
        orientationHelper.disable();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * This never returns null. It throws if onCreateView has not yet built the binding.
     */
    public final FragmentCameraBinding getBinding() {
        FragmentCameraBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public final void onDeviceOrientationChanged(int degrees) {
        OrientationHelper orientationHelper = this.mOrientationHelper;
        if (orientationHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOrientationHelper");
            throw null;
        }
        // Example: degrees 90 with a display offset of 180 gives orientation 270.
        int orientation = (degrees + orientationHelper.getLastDisplayOffset()) % 360;
        // Sideways devices use the horizontal hint background
        boolean sideways = 90 == orientation || 270 == orientation;
        FragmentCameraBinding binding = getBinding();
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so exactly one of the two hint backgrounds is
        // shown, and the hidden one keeps its layout space.
        binding.vHintBg.setVisibility(!sideways ? 0 : 4);
        getBinding().vHintBgHor.setVisibility(!sideways ? 4 : 0);
        // Views are rotated opposite to the device. For example, orientation 270 gives (360 - 270)
        // % 360 = 90, and orientation 0 gives 360 % 360 = 0 rather than 360.
        this.currentOrientation = (360 - orientation) % 360.0F;
        getBinding().tvFrameCropHint.setRotation(currentOrientation);
        getBinding().ivFlash.setRotation(currentOrientation);
        getBinding().ivImage.setRotation(currentOrientation);
        getBinding().tvHint.setRotation(currentOrientation);
    }


    @Override
    public final void onClick(View view) {
        // A null view leaves viewId null, so no branch matches and the click is ignored.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId.intValue() == com.github.weltebex.homework.R.id.ivTakePicture) {
            FragmentCameraBinding binding = getBinding();
            // The captured picture arrives later in onPictureTaken of the listener added in
            // onCreateView.
            binding.vCamera.takePicture();
        } else if (viewId != null && viewId.intValue() == com.github.weltebex.homework.R.id.ivImage) {
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setType("image/*");
            try {
                startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException e) {
                // When no app can handle the pick intent, a short toast is shown and the exception
                // goes no further.
                Toast.makeText(getContext(), com.github.weltebex.homework.R.string.hint_activity_not_found, Toast.LENGTH_SHORT).show();
            }
        } else if (viewId != null && viewId.intValue() == com.github.weltebex.homework.R.id.ivFlash) {
            com.otaliastudios.cameraview.controls.Flash flash = getBinding().vCamera.getFlash();
            // TORCH becomes OFF, and any other mode, including OFF, becomes TORCH.
            getBinding().vCamera.setFlash(flash != com.otaliastudios.cameraview.controls.Flash.TORCH ? com.otaliastudios.cameraview.controls.Flash.TORCH : com.otaliastudios.cameraview.controls.Flash.OFF);
        }
    }

    /**
     * Display offset changes need no action here, because onDeviceOrientationChanged reads the
     * latest offset from the helper on each call.
     */
    @Override
    public final void onDisplayOffsetChanged() {
    }
}
