/*
 * Turns a picture given by file path into a quiz search. onCreate builds the view binding by hand
 * from the inflated layout, reads the "path" extra and posts a BackgroundTask (mode 0) with that
 * path and the screen size to the worker handler. Confirm crops the marked area of the
 * ImageScaleView and posts a second BackgroundTask (mode 1) carrying the cropped image and the
 * shared recognizer. The ProcessListener callback submitSearch then builds a QuizSearchRequest,
 * hides the loading state and hands the request to QuizSearchHelper.
 */
package com.github.weltebex.homework

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView
import com.github.weltebex.base.ui.ProgressTextView
import com.github.weltebex.homework.widget.ImageScaleView

import core.AppExecutors
import base.BaseActivity

import databinding.CropSearchBinding

import app.ui.BackgroundTask

import utils.StatusBarUtils
import ocr.ImageProcessor
import quiz.QuizSearchHelper
import com.github.weltebex.homework.model.QuizSearchRequest
import java.util.Locale

class CropSearchActivity : BaseActivity(), View.OnClickListener, ImageProcessor.ProcessListener {

    lateinit var mBinding: CropSearchBinding
    val recognizer = ImageProcessor()

    override fun getAdContainer(): FrameLayout = mBinding.adContainer

    override fun onLoadFinished() {
        // nothing to do
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent so that it can serve as the content view itself.
        val rootView = layoutInflater.inflate(R.layout.activity_crop_search, null, false)

        // Looks up a child view that the layout must contain
        fun <T : View> requiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val ivAdContainer = requiredView<FrameLayout>(R.id.ivAdContainer)
        val ivBack = requiredView<ImageView>(R.id.ivBack)
        val ivResult = requiredView<ImageView>(R.id.ivResult)
        val llTitleBar = requiredView<LinearLayout>(R.id.llTitleBar)
        val tvCancel = requiredView<TextView>(R.id.tvCancel)
        val tvConfirm = requiredView<ProgressTextView>(R.id.tvConfirm)
        val tvTitle = requiredView<TextView>(R.id.tvTitle)
        val vLottie = requiredView<LottieAnimationView>(R.id.vLottie)
        val vPicMarker = requiredView<ImageScaleView>(R.id.vPicMarker)
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = rootView as ConstraintLayout
        mBinding = CropSearchBinding(
            root, ivAdContainer, ivBack, ivResult, llTitleBar,
            tvCancel, tvConfirm, tvTitle, vLottie, vPicMarker
        )
        setContentView(root)
        StatusBarUtils.applyTopInset(mBinding.root)
        // Without a "path" extra the activity finishes and returns before any background work or
        // click listener is set up.
        val path = intent.getStringExtra("path") ?: let {
            finish()
            return
        }
        val wmManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The display size in pixels is packed as [width, height], so a 1080×2340 screen gives
        // intArrayOf(1080, 2340).
        val screenSize = wmManager.defaultDisplay.run {
            val dm = DisplayMetrics()
            getMetrics(dm)
            intArrayOf(dm.widthPixels, dm.heightPixels)
        }
        AppExecutors.workHandler.post(BackgroundTask(path, screenSize, this, 0))
        mBinding.tvConfirm.setOnClickListener(this)
        mBinding.ivBack.setOnClickListener(this)
        mBinding.tvCancel.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The confirm button's loading state and the Lottie animation are switched together; hiding
     * also cancels the animation so it does not keep running while gone.
     */
    fun showLoading(show: Boolean) {
        if (show) {
            mBinding.tvConfirm.setLoading(true)
            mBinding.vLottie.apply {
                visibility = View.VISIBLE
                playAnimation()
            }
        } else {
            mBinding.tvConfirm.setLoading(false)
            mBinding.vLottie.apply {
                visibility = View.GONE
                cancelAnimation()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvConfirm -> {
                showLoading(true)
                // Inside apply, this is the cropped image and this@CropSearchActivity is the
                // listener. apply returns its receiver, so the elvis branch runs only when
                // cropBitmap yields null and clears the loading state it just set.
                ImageScaleView.cropBitmap(mBinding.vPicMarker)?.apply {
                    AppExecutors.workHandler.post(BackgroundTask(this, recognizer, this@CropSearchActivity, 1))
                } ?: showLoading(false)
            }
            R.id.ivBack, R.id.tvCancel -> {
                onBackPressed()
            }
        }
    }

    override fun onRecognitionFinished() {
    }

    override fun submitSearch(path: String, recognized: String?) {
        val request = QuizSearchRequest().also {
            // The default locale's name in English, such as "English (United States)" for en_US.
            it.lang = Locale.getDefault().getDisplayName(Locale.US)
            // May be null when nothing was recognized.
            it.ocrContent = recognized
            it.imagePath = path
        }
        showLoading(false)
        QuizSearchHelper.search(this, request)
    }
}
