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

import app.core.AppExecutors;
import app.core.BaseFragment;
import app.databinding.FragmentCameraBinding;
import app.tasks.ShowSearchResultTask;

import bh.k_2;

import com.otaliastudios.cameraview.CameraView;

import fe.n_2;
import fe.q_2;

import r9.v0_2;

import re.f_2;

/**
 * This fragment is passed to f_2 as its listener in K, and it also receives clicks for the three
 * image buttons.
 */
public final class CameraFragment extends BaseFragment implements View.OnClickListener, f_2.c_2 {
    public static final int DEFAULT_FLAGS;
    /**
     * G only reacts to results that carry this code, which c0 sends with the gallery pick.
     */
    public final int requestCode = 1001;
    public FragmentCameraBinding binding;

    public f_2 mOrientationHelper;

    public float currentOrientation;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void G(int requestCode, int resultCode, Intent intent) {
        super.G(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK. getData() may still be null, and CameraTask then skips the
        // permission step.
        if (requestCode == this.requestCode && resultCode == -1 && intent != null) {
            Uri data = intent.getData();
            Context context = v();
            // With no context there is nowhere to copy the image, so the result is dropped.
            if (context == null) {
                return;
            }
            Context appContext = AppExecutors.appContext;
            // The copy goes to the work thread, which keeps file I/O off the caller.
            AppExecutors.workHandler.post(new CameraTask(data, context, this, 0));
        }

    }

    @Override
    public final View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        k_2.f("inflater", inflater);
        super.K(inflater, container, savedInstanceState);
        LayoutInflater layoutInflater = this.l0;
        if (layoutInflater == null) {
            layoutInflater = O(null);
            this.l0 = layoutInflater;
        }
        // The view is inflated with no parent and not attached. The binding below makes it the
        // root that K returns.
        View rootView = layoutInflater.inflate(com.github.weltebex.homework.R.layout.fragment_camera, null, false);
        // Holds the ID reported when a required view is missing
        int i = com.github.weltebex.homework.R.id.ivFlash;
        ImageView ivFlash = (ImageView) v0_2.a(rootView, com.github.weltebex.homework.R.id.ivFlash);
        if (ivFlash != null) {
            i = com.github.weltebex.homework.R.id.ivImage;
            ImageView ivImage = (ImageView) v0_2.a(rootView, com.github.weltebex.homework.R.id.ivImage);
            if (ivImage != null) {
                i = com.github.weltebex.homework.R.id.ivTakePicture;
                ImageView ivTakePicture = (ImageView) v0_2.a(rootView, com.github.weltebex.homework.R.id.ivTakePicture);
                if (ivTakePicture != null) {
                    i = com.github.weltebex.homework.R.id.tvFrameCropHint;
                    TextView tvFrameCropHint = (TextView) v0_2.a(rootView, com.github.weltebex.homework.R.id.tvFrameCropHint);
                    if (tvFrameCropHint != null) {
                        i = com.github.weltebex.homework.R.id.tvHint;
                        TextView tvHint = (TextView) v0_2.a(rootView, com.github.weltebex.homework.R.id.tvHint);
                        if (tvHint != null) {
                            i = com.github.weltebex.homework.R.id.vCamera;
                            CameraView cameraView = (CameraView) v0_2.a(rootView, com.github.weltebex.homework.R.id.vCamera);
                            if (cameraView != null) {
                                i = com.github.weltebex.homework.R.id.vHintBg;
                                View vHintBg = v0_2.a(rootView, com.github.weltebex.homework.R.id.vHintBg);
                                if (vHintBg != null) {
                                    i = com.github.weltebex.homework.R.id.vHintBgHor;
                                    View vHintBgHor = v0_2.a(rootView, com.github.weltebex.homework.R.id.vHintBgHor);
                                    if (vHintBgHor != null) {
                                        i = com.github.weltebex.homework.R.id.vOptBg;
                                        View vOptBg = v0_2.a(rootView, com.github.weltebex.homework.R.id.vOptBg);
                                        if (vOptBg != null) {
                                            // The layout root must be a ConstraintLayout, or this
                                            // cast throws.
                                            this.binding = new FragmentCameraBinding((ConstraintLayout) rootView, ivFlash, ivImage, ivTakePicture, tvFrameCropHint, tvHint, cameraView, vHintBg, vHintBgHor, vOptBg);
                                            getBinding().ivImage.setOnClickListener(this);
                                            getBinding().ivFlash.setOnClickListener(this);
                                            getBinding().ivTakePicture.setOnClickListener(this);
                                            // CameraView opens and closes the camera following
                                            // this fragment's lifecycle.
                                            getBinding().vCamera.setLifecycleOwner(this);
                                            getBinding().vCamera.U.add(new de.b_2() {

                                                @Override
                                                public final void c(com.otaliastudios.cameraview.e_2 pictureResult) {
                                                    CameraFragment cameraFragment = CameraFragment.this;
                                                    // The camera is closed as soon as a picture arrives,
                                                    // before the result is processed on the work thread.
                                                    cameraFragment.getBinding().vCamera.close();
                                                    AppExecutors.workHandler.post(new ShowSearchResultTask(cameraFragment, 2, pictureResult));
                                                }

                                                @Override
                                                public final void a(de.a_2 cameraException) {
                                                    k_2.f("exception", cameraException);
                                                }

                                                @Override
                                                public final void b() {
                                                }
                                            });
                                            // P, Q and h all throw until this line has run, so
                                            // they must not be called before K.
                                            this.mOrientationHelper = new f_2(getBinding().vCamera.getContext(), this);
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
        // This is reached only when a lookup returned null. i then holds the ID of the first
        // missing view, in declaration order.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void P() {
        e0_3 = true;
        f_2 orientationHelper = this.mOrientationHelper;
        if (orientationHelper == null) {
            k_2.l("mOrientationHelper");
            throw null;
        }
        orientationHelper.a();
    }


    @Override
    public final void Q() {
        e0_3 = true;
        f_2 orientationHelper = this.mOrientationHelper;
        if (orientationHelper == null) {
            k_2.l("mOrientationHelper");
            throw null;
        }
        orientationHelper.b();
    }

    @Override
    public final void onDestroyView() {

    }

    /**
     * This never returns null. It throws if K has not yet built the binding.
     */
    public final FragmentCameraBinding getBinding() {
        FragmentCameraBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        k_2.l("mBinding");
        throw null;
    }

    @Override
    public final void h(int degrees) {
        f_2 orientationHelper = this.mOrientationHelper;
        if (orientationHelper == null) {
            k_2.l("mOrientationHelper");
            throw null;
        }
        // Example: degrees 90 with g 180 gives orientation 270.
        int orientation = (degrees + orientationHelper.g) % 360;
        // Sideways devices use the horizontal hint background
        boolean sideways = 90 == orientation || 270 == orientation;
        FragmentCameraBinding binding = getBinding();
        // 0 is View.VISIBLE and 4 is View.INVISIBLE. An invisible view keeps its layout space, so
        // exactly one hint background shows.
        binding.vHintBg.setVisibility(!sideways ? 0 : 4);
        getBinding().vHintBgHor.setVisibility(!sideways ? 4 : 0);
        // This counter-rotates the controls so they stay upright. For orientation 270, (360 - 270)
        // % 360 = 90. For orientation 0 the % gives 0, not 360.
        this.currentOrientation = (360 - orientation) % 360.0F;
        getBinding().tvFrameCropHint.setRotation(currentOrientation);
        getBinding().ivFlash.setRotation(currentOrientation);
        getBinding().ivImage.setRotation(currentOrientation);
        getBinding().tvHint.setRotation(currentOrientation);
    }


    @Override
    public final void onClick(View view) {
        // A null view or an unmatched ID does nothing.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId.intValue() == com.github.weltebex.homework.R.id.ivTakePicture) {
            FragmentCameraBinding binding = getBinding();
            com.otaliastudios.cameraview.e_2.a_2 pictureStub = new com.otaliastudios.cameraview.e_2.a_2();
            q_2 cameraEngine = binding.vCamera.Q;
            boolean flag = cameraEngine.x;
            ne.f_2 bindType = ne.f_2.BIND;
            n_2 action = new n_2(cameraEngine, pictureStub, flag);
            cameraEngine.d.e("take picture", bindType, action);
        } else if (viewId != null && viewId.intValue() == com.github.weltebex.homework.R.id.ivImage) {
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setType("image/*");
            try {
                c0(intent, requestCode);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(v(), com.github.weltebex.homework.R.string.hint_activity_not_found, Toast.LENGTH_SHORT).show();
            }
        } else if (viewId != null && viewId.intValue() == com.github.weltebex.homework.R.id.ivFlash) {
            ee.f_2 flash = getBinding().vCamera.getFlash();
            // Any mode other than TORCH, not just OFF, switches to TORCH.
            getBinding().vCamera.setFlash(flash != ee.f_2.TORCH ? ee.f_2.TORCH : ee.f_2.OFF);
        }
    }

    @Override
    public final void q() {
    }
}
