/*
 * Shows a web page under a timed ad. onCreate binds the layout, initialises the web helper and
 * loads the URL from the KEY_URL extra, and getAdContainer hands the ad slot to the base class.
 * While the activity is resumed, a ticker runs every 300 ms: it adds up visible time in
 * elapsedMillis, drives the progress bar and countdown text, and sets adCompleted once 45 seconds
 * have passed. onResume starts the ticker and onPause stops it, so paused time is not counted, and
 * the back key does nothing until adCompleted is true.
 */
package com.github.weltebex.base.webview;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.weltebex.base.view.CusAppBarLayout;
import com.github.weltebex.homework.R;
import com.google.android.gms.internal.ads.dg_2;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import base.AdBaseActivity;

import databinding.WebAdViewBinding;

import utils.StatusBarUtils;

import androidx.viewbinding.ViewBindings;

import web.WebHelper;

public final class WebAdActivity extends AdBaseActivity implements View.OnClickListener {

    public WebAdViewBinding binding;
    public final WebHelper webHelper = new WebHelper();

    /**
     * Ad length of 45 seconds; both the progress value and the countdown are derived from it.
     */
    public final long adDurationMillis = 45_000L;
    /**
     * Visible time accumulated across resume periods; it is only ever added to, so it keeps
     * growing past adDurationMillis.
     */
    public long elapsedMillis;
    /**
     * Wall-clock time of the last accumulation; each tick adds the time since it and then moves it
     * forward.
     */
    public long resumeTimeMillis;
    /**
     * Set by the ticker and never cleared here; it gates onBackPressed.
     */
    public boolean adCompleted;

    /**
     * Hook through which the base class places its ad; it is valid only after onCreate has built
     * binding.
     */
    @Override
    public final FrameLayout getAdContainer() {
        return binding.adContainer;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_web_view_ad, null, false);
        // Bind the layout's views; a missing one fails with its resource name
        int id = R.id.appBarLayout;
        // The app bar, title, coordinator and collapsing toolbar are only checked for presence and
        // are not kept in the binding.
        if ((CusAppBarLayout) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.ivAdContainer;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (adContainer != null) {
                id = R.id.ivBack;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, id);
                if (backButton != null) {
                    id = R.id.llTitleBar;
                    LinearLayout titleBar = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (titleBar != null) {
                        id = R.id.pbProgress;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (progressBar != null) {
                            id = R.id.tvProgress;
                            TextView progressText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (progressText != null) {
                                id = R.id.tvTitle;
                                if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
                                    id = R.id.vProgress;
                                    FrameLayout progressContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                    if (progressContainer != null) {
                                        id = R.id.vRootCoord;
                                        if ((CoordinatorLayout) ViewBindings.findChildViewById(view, id) != null) {
                                            id = R.id.vToolBarLayout;
                                            if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                id = R.id.vWebContainer;
                                                FrameLayout webContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                if (webContainer != null) {
                                                    // The inflated root itself must be a LinearLayout,
                                                    // or this cast throws.
                                                    LinearLayout root = (LinearLayout) view;
                                                    binding = new WebAdViewBinding(root, adContainer, backButton, titleBar,
                                                            progressBar, progressText, progressContainer, webContainer);
                                                    setContentView(root);
                                                    // The helper is initialised against this activity
                                                    // after the content view is set and before any URL
                                                    // is loaded into it.
                                                    webHelper.init(this);
                                                    StatusBarUtils.applyTopInset(binding.titleBar);
                                                    binding.backButton.setOnClickListener(this);
                                                    Intent intent = getIntent();
                                                    // Both a missing intent and a missing extra pass
                                                    // null to loadUrl.
                                                    webHelper.loadUrl((intent != null ? intent.getStringExtra("KEY_URL") : null));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onClick(View v) {
        // Only the back image reacts, and it finishes directly rather than going through
        // onBackPressed.
        Integer viewId = v != null ? v.getId() : null;
        if (viewId != null && viewId == R.id.ivBack)
            finish();
    }

    // Counts the ad time down and allows leaving once it has run out
    public final Runnable progressTicker = new Runnable() {
        // Each tick first adds the time since resumeTimeMillis and reschedules itself 300 ms
        // later, so it keeps running while resumed, even after the ad is complete.
        @Override
        public void run() {
            // A finishing or destroyed activity skips the work and does not repost, which ends the
            // loop.
            if (isFinishing() || isDestroyed())
                return;
            elapsedMillis += (System.currentTimeMillis() - resumeTimeMillis);
            resumeTimeMillis = System.currentTimeMillis();
            binding.root.postDelayed(this, 300L);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Progress is elapsed time scaled by 1000: after 9,000 ms, 9000 × 1000 / 45000 =
                // 200.
                int progress = (int) ((float) elapsedMillis * 1000 / adDurationMillis);
                dg_2.l(binding.progressBar, progress);
            } else {
                int progress = (int) ((float) elapsedMillis * 1000 / adDurationMillis);
                binding.progressBar.setProgress(progress);
            }
            // Integer division truncates: 9,000 ms elapsed shows 36, and 44,500 ms already shows 0
            // before completion is reached.
            long remainingSecs = (adDurationMillis - elapsedMillis) / 1000;
            binding.progressText.setText(String.valueOf(remainingSecs));

            // Once 45,000 ms have accumulated, the countdown is hidden, the back image is shown
            // and back presses are allowed.
            if (adDurationMillis <= elapsedMillis) {
                binding.progressContainer.setVisibility(View.GONE);
                binding.backButton.setVisibility(View.VISIBLE);
                adCompleted = true;
            }
        }
    };

    @Override
    public final void onBackPressed() {
        // Back presses are swallowed until the ad has fully run.
        if (adCompleted)
            super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removing the ticker keeps paused time out of elapsedMillis.
        binding.root.removeCallbacks(progressTicker);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This is reset before posting, so the first tick adds only the time since resuming and
        // not the pause.
        resumeTimeMillis = System.currentTimeMillis();
        binding.root.post(progressTicker);
    }
}
