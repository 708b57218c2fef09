/*
 * Hosts a camera picker and an image crop screen in one container above an ad slot. onCreate makes
 * the status bar transparent, adjusts the window's cutout attributes through DisplayCutoutHelper
 * on Android P and later, binds the layout and pushes the back image below the status bar. With no
 * KEY_PATH extra it shows the picker fragment. With a path it goes straight to showCropFragment,
 * which passes the path and rotation to the crop fragment and swaps it into the container. Both
 * fragments are created once per activity and reused on every swap.
 */
package com.github.weltebex.homework;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import app.camera.CameraFragment;
import app.camera.ImageCropFragment;

import databinding.ActivityCameraCropBinding;

import core.AppExecutors;
import base.AdBaseActivity;

import display.DisplayCutoutHelper;

import utils.StatusBarUtils;

import androidx.viewbinding.ViewBindings;

public final class CameraCropActivity extends AdBaseActivity implements View.OnClickListener {

    public final CameraFragment pickerFragment = new CameraFragment();
    /**
     * The same instance receives new arguments each time showCropFragment runs.
     */
    public final ImageCropFragment cropFragment = new ImageCropFragment();

    public ActivityCameraCropBinding binding;

    /**
     * The ad slot the base class fills; it is available only once onCreate has bound the layout.
     */
    @Override
    public final FrameLayout getAdContainer() {
        return binding.ivAdContainer;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // This flag lets the window paint its own status bar colour, which is set to transparent
        // on the next line.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        Activity activity = AppExecutors.findActivity(this);
        // This is skipped below Android P or when no activity is found; the attributes are read,
        // adjusted and written back so the change takes effect.
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            DisplayCutoutHelper.enableShortEdges(attributes);
            activity.getWindow().setAttributes(attributes);
        }

        View view = getLayoutInflater().inflate(R.layout.activity_camera_crop, null, false);
        // Bind the layout's views; a missing one fails with its resource name
        int id = R.id.flContainer;
        FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (flContainer != null) {
            id = R.id.ivAdContainer;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (adContainer != null) {
                id = R.id.ivBack;
                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivBack != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new ActivityCameraCropBinding(root, flContainer, adContainer, ivBack);
                    setContentView(root);
                    // Move the back button down by the status bar height
                    View backButton = binding.ivBack;
                    ViewGroup.LayoutParams params = backButton.getLayoutParams();
                    // Only margin-capable params are adjusted, otherwise the button keeps its
                    // place; a top margin of 16 with a status bar of 24 becomes 40.
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) params).topMargin += StatusBarUtils.getStatusBarHeight();
                        backButton.setLayoutParams(params);
                    }

                    binding.ivBack.setOnClickListener(this);
                    Intent intent = getIntent();
                    String path = intent.getStringExtra("KEY_PATH");
                    // TextUtils.isEmpty treats both a missing extra and an empty string as no
                    // path, which opens the picker.
                    if (TextUtils.isEmpty(path)) {
                        // Swap the fragment shown in the container
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // Marks the crop fragment hidden, so it stays out of view until
                        // showCropFragment shows it.
                        transaction.hide(cropFragment);
                        transaction.replace(R.id.flContainer, pickerFragment);
                        // commitAllowingStateLoss commits even after the state has been saved, but
                        // the change can then be lost if the activity is recreated.
                        transaction.commitAllowingStateLoss();
                    } else {
                        // A supplied path opens the crop screen directly, with no rotation and the
                        // centre-inside flag set.
                        showCropFragment(path, 0, true);
                    }
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onClick(View v) {
        Integer viewId = v != null ? v.getId() : null;
        // Only the back image reacts, and it goes through the normal back handling.
        if (viewId != null && viewId == R.id.ivBack)
            onBackPressed();
    }

    /**
     * KEY_CENTER_INSIDE is added only when rotate is 0, so a call with rotate 90 leaves that key
     * absent whatever firstEnter is.
     */
    public final void showCropFragment(final String path, final float rotate, final boolean firstEnter) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PATH", path);
        bundle.putFloat("KEY_BITMAP_ROTATE", rotate);
        if (rotate == 0)
            bundle.putBoolean("KEY_CENTER_INSIDE", firstEnter);
        final Fragment targetFragment = cropFragment;
        // The one crop fragment is given fresh arguments on every call.
        targetFragment.setArguments(bundle);
        // Swap the fragment shown in the container
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(pickerFragment);
        // replace removes whatever fragment currently occupies flContainer, including the picker.
        transaction.replace(R.id.flContainer, targetFragment);
        transaction.show(targetFragment); // an earlier hide() marks it hidden even while it is not added
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
