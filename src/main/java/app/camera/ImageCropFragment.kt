/*
 * Loads the image named by the KEY_PATH argument on AppExecutors.workHandler, sized against the
 * screen's pixel dimensions, and lets the user rotate it, go back, or confirm a crop. On confirm,
 * the cropped bitmap and the recognizer are posted to a background task. This fragment serves as
 * the listener for both posted tasks. submitSearch then turns the path and recognized text into a
 * QuizSearchRequest. setLoading locks the confirm button while work is pending, and onDestroyView
 * closes the recognizer's session.
 */
package app.camera

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.commit
import com.github.weltebex.homework.CameraCropActivity
import com.github.weltebex.homework.R
import com.github.weltebex.homework.model.QuizSearchRequest
import databinding.FragmentCropBinding
import ocr.ImageProcessor
import quiz.QuizSearchHelper
import core.AppExecutors
import base.BaseFragment
import app.ui.BackgroundTask
import task.LoadImageTask
import java.util.Locale

class ImageCropFragment : BaseFragment(), View.OnClickListener, ImageProcessor.ProcessListener {

    lateinit var mBinding: FragmentCropBinding
    lateinit var recognizer: ImageProcessor

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentCropBinding.inflate(this.layoutInflater)
        mBinding.ivConfirm.setOnClickListener(this)
        mBinding.ivReBack.setOnClickListener(this)
        mBinding.ivRotate.setOnClickListener(this)

        recognizer = ImageProcessor()

        // If either the context or the path is null, no load task is posted and the crop view
        // stays empty.
        val filePath = this.arguments?.getString("KEY_PATH")

        val context = this.context
        if (context != null && filePath != null) {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val metrics = DisplayMetrics()
            display.getMetrics(metrics)
            // Width comes first, then height, so a 1080 by 2340 screen yields [1080, 2340].
            val dims = intArrayOf(metrics.widthPixels, metrics.heightPixels)
            AppExecutors.workHandler.post(LoadImageTask(filePath, dims, this, 2))
        }

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The session may already be null, and clearing it after closing keeps no closed session
        // on the recognizer.
        recognizer.session?.close()
        recognizer.session = null
    }

    override fun onRecognitionFinished() {
    }

    override fun submitSearch(path: String, recognized: String?) {
        val request = QuizSearchRequest().also {
            // Uses the default locale's name rendered in English, for example "English (United
            // States)" for en_US.
            it.lang = Locale.getDefault().getDisplayName(Locale.US)
            it.ocrContent = recognized
            it.imagePath = path
        }
        // Re-enables confirm and stops the animation before the search starts.
        setLoading(false)
        QuizSearchHelper.search(context, request)
    }

    /**
     * Passing true blocks repeat confirms and shows the animation, and false undoes both; confirm
     * sets it true, while a failed crop or submitSearch sets it false.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            mBinding.ivConfirm.isEnabled = false
            mBinding.vLottie.visibility = View.VISIBLE
            mBinding.vLottie.playAnimation()
        } else {
            mBinding.ivConfirm.isEnabled = true
            mBinding.vLottie.visibility = View.GONE
            mBinding.vLottie.cancelAnimation()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivReBack -> {
                // Walk the wrapper chain to find the hosting activity
                var ctx: Context? = context
                var activity: Activity? = null
                // Unwraps baseContext until the first Activity is found; if a non-wrapper is
                // reached first, activity stays null and going back does nothing.
                while (ctx is ContextWrapper) {
                    if (ctx is Activity) {
                        activity = ctx
                        break
                    }
                    ctx = ctx.baseContext
                }
                if (activity is CameraCropActivity) {
                    activity.supportFragmentManager.commit(allowStateLoss = true) {
                        hide(activity.cropFragment)
                        replace(R.id.flContainer, activity.pickerFragment)
                        show(activity.pickerFragment) // hide() before it was added left it hidden
                    }
                }
            }
            R.id.ivConfirm -> {
                setLoading(true)
                val bitmap = com.github.weltebex.homework.widget.ImageScaleView.cropBitmap(mBinding.ivCrop)
                // If there is nothing to crop, the loading state is undone and no recognition task
                // is posted.
                if (bitmap == null) {
                    setLoading(false)
                    return
                }
                AppExecutors.workHandler.post(BackgroundTask(bitmap, recognizer, this, 1))
            }
            R.id.ivRotate -> {
                val sourceBitmap: Bitmap? = mBinding.ivCrop.bitmap
                if (sourceBitmap != null) {
                    val matrix = Matrix()
                    matrix.postRotate(90f)
                    // Rotating 90 degrees swaps width and height, so a 400 by 300 bitmap comes
                    // back 300 by 400; filtering smooths the resampled pixels.
                    val bitmap = Bitmap.createBitmap(
                        sourceBitmap,
                        0,
                        0,
                        sourceBitmap.width,
                        sourceBitmap.height,
                        matrix,
                        true
                    )
                    mBinding.ivCrop.bitmap = bitmap
                }
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
