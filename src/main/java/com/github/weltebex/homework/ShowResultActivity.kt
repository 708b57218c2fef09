/*
 * Shows a quiz answer as a markdown page inside a web view managed by ResultWebHelper, either
 * reopening a saved history row or requesting a new answer. onCreate picks the path from intent
 * extras. requestQuizResult tries an event stream first, and when that stream reports an error,
 * QuizResultCallback retries once through the Retrofit QuizApi call. Partial and final text are
 * pushed into the page through resultState.updateContent, while the history field holds the
 * current text, favourite status and saved id that the favourite, feedback, share and search
 * buttons read. When the final answer arrives it is saved to the database and the intent extras
 * are rewritten, so a later onCreate with this intent loads the saved row instead of asking again.
 */
package com.github.weltebex.homework

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.FileProvider
import api.QuizApi
import callback.NetCallback
import callback.ResponseCallback
import callback.StreamEventListener
import com.github.weltebex.homework.model.HistoryEntity
import com.github.weltebex.homework.model.ImageSearchResponse
import com.github.weltebex.homework.model.QuizSearchRequest
import com.github.weltebex.net.model.BaseResponse
import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory
import core.AppExecutors
import base.AdBaseActivity
import core.SafeRunnable
import databinding.ActivityResultBinding
import exception.ApiException
import kotlin.jvm.internal.Ref
import network.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.sse.EventSources
import retrofit2.Retrofit
import app.ui.LoadHistoryRunnable
import app.ui.ShowResultTask
import app.analytics.EventTracker
import util.ShareBitmapTask
import util.ShareHelper
import utils.StatusBarUtils
import web.ResultWebHelper
import web.WebFragment
import java.io.File
import java.net.URLEncoder
import java.util.Locale

class ShowResultActivity : AdBaseActivity(), View.OnClickListener {
    /**
     * The page holder is attached in onCreate before any page is loaded or updated through it.
     */
    val resultState = ResultWebHelper()

    /**
     * Stays null until a saved row is loaded or a request starts. On the request path it begins as
     * a placeholder with id 0 and is replaced by the stored row in onResult.
     */
    var history: HistoryEntity? = null

    lateinit var mBinding: ActivityResultBinding

    override fun getAdContainer(): FrameLayout = mBinding.ivAdContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mBinding = ActivityResultBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        resultState.attach(this)
        StatusBarUtils.applyTopInset(mBinding.llTitleBar)
        mBinding.ivBack.setOnClickListener(this)
        mBinding.ivShare.setOnClickListener(this)
        mBinding.ivFavorite.setOnClickListener(this)
        mBinding.tvSearch.setOnClickListener(this)
        mBinding.ivFeedback.setOnClickListener(this)
        // A false or missing flag means a saved row is opened by KEY_ID. An id of 0 posts no load
        // at all.
        if (!intent.getBooleanExtra("kEY_IS_NEED_REQUEST", false)) {
            val id = intent.getLongExtra("KEY_ID", 0L)
            if (id != 0L) {
                val loadDataTask = LoadHistoryRunnable(this, id)
                AppExecutors.workHandler.post(loadDataTask)
            }
        } else {
            // The placeholder lets the favourite toggle and the partial result text be recorded
            // while the request is still running.
            history = HistoryEntity(0L, null, null)
            EventTracker.Companion.logEvent("question_start", null)
            // The request extra is required on this path; a missing extra fails the cast.
            val request = intent.getSerializableExtra("KEY_REQUEST_BODY") as QuizSearchRequest
            // Without knowledge text the work goes to ShowResultTask on the worker handler.
            // Otherwise the heading is shown at once in loading state and the request starts; for
            // knowledge "Fractions" the page first holds "### Fractions\n".
            if (TextUtils.isEmpty(request.knowledge)) {
                val runnable = ShowResultTask(request, 0, this)
                AppExecutors.workHandler.post(runnable)
            } else {
                val markdown = "### " + request.knowledge + "\n"
                loadMarkdownPage(null, markdown, true)
                requestQuizResult(request, true)
                history?.result = markdown
            }

        }
    }

    fun refreshFavoriteIcon() {
        // A null history counts as not favourite, since only status 1 marks a favourite.
        val isFavorite = history?.status == 1
        mBinding.ivFavorite.setImageResource(
            if (isFavorite) R.drawable.ic_vector_favorite
            else R.drawable.ic_vector_favorite_border
        )
    }

    fun loadMarkdownPage(
        imgUrl: String?,
        text: String,
        isLoading: Boolean
    ) {
        // The page takes everything from query parameters, so the text is URL-encoded to keep
        // newlines, spaces and '&' from breaking the query; "### A\n" becomes "%23%23%23+A%0A".
        var url = "file:///android_asset/result_markdown_page.html?content=" +
                URLEncoder.encode(text, "UTF-8")

        if (imgUrl != null) {
            url +=
                "&img=" + URLEncoder.encode(
                    "file://$imgUrl",
                    "UTF-8"
                )
        }

        val nightMode =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        if (nightMode) {
            url += "&theme=dark"
        }
        // The loading flag is always added, so the page can show or hide its spinner in both
        // cases.
        url += "&loading=$isLoading"
        resultState.loadUrl(url)
    }

    fun requestQuizResult(
        request: QuizSearchRequest,
        isStream: Boolean
    ) {
        // The heading prefix is computed once here, and the callback prepends it to every partial,
        // final and error text.
        val listener = QuizResultCallback(
            if (TextUtils.isEmpty(request.knowledge)) ""
            else "### " + request.knowledge + "\n",
            this,
            request,
            isStream
        )
        // Streaming is used unless remote config switches it off
        if (isStream && AppExecutors.remoteConfig().config?.getBoolean("KEY_SERVICE_NOT_STREAM") != true) {
            // Streaming path: the request is sent as a JSON body. The pro flag chooses between two
            // remote-config URLs, and an empty value falls back to a built-in default.
            val gson = Gson()
            val body = gson.toJson(request).toRequestBody("application/json; charset=utf-8".toMediaType())
            // A failed preference read is logged and treated as not pro, so the limited URL is
            // used.
            val isPro = try {
                AppExecutors.getPreferences().getBoolean("PAYMENT_IS_PRO", false)
            } catch (e: Exception) {
                bh.ErrorLogger.log()
                false
            }
            var url: String
            if (isPro) {
                url = AppExecutors.remoteConfig().getString("KEY_STREAM_AI_URL")
                if (TextUtils.isEmpty(url)) {
                    url = "https://stream.example/api/generative/answers"
                }
            } else {
                url = AppExecutors.remoteConfig().getString("KEY_STREAM_AI_URL_LIMIT")
                if (TextUtils.isEmpty(url)) {
                    url = "https://stream.example/api/generative/questions"
                }
            }
            val streamRequest = Request.Builder()
                .url(url)
                .post(body)
                .addHeader("Accept", "text/event-stream")
                .build()
            // The text buffer, response holder and finished flag are state shared with
            // StreamEventListener, which reports to the same callback used by the Retrofit path.
            val content = StringBuilder()
            val responseRef = Ref.ObjectRef<BaseResponse<ImageSearchResponse>>()
            responseRef.element = BaseResponse()
            val finishedRef = Ref.BooleanRef()
            val eventListener = StreamEventListener(content, gson, listener, finishedRef, responseRef)
            EventSources.createFactory(ApiClient.getOkHttpClient()).newEventSource(streamRequest, eventListener)
            // Returning here keeps the non-stream request from also being sent.
            return
        }
        // Retrofit is built lazily on first use and cached in ApiClient, so later calls reuse the
        // same instance.
        if (ApiClient.retrofit == null) {
            ApiClient.retrofit = Retrofit.Builder()
                .baseUrl(ApiClient.baseUrl)
                .client(ApiClient.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .build()
        }
        // The call runs asynchronously; ResponseCallback hands its outcome to the same
        // QuizResultCallback.
        ApiClient.retrofit!!.create(QuizApi::class.java).search(request).enqueue(ResponseCallback(listener))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                onBackPressed()
            }

            R.id.ivFeedback -> {
                val imgUri = history?.cover?.let {
                    val file = File(it)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(
                        this,
                        "$packageName.fileProvider",
                        file
                    ) else Uri.fromFile(file)
                }
                val isPro = try {
                    AppExecutors.getPreferences().getBoolean("PAYMENT_IS_PRO", false)
                } catch (e: Exception) {
                    bh.ErrorLogger.log()
                    false
                }
                // The subject becomes the app name, pro or normal, followed by "-Feedback".
                val subject = "${
                    getString(
                        if (isPro) R.string.app_name_pro else R.string.app_name
                    )
                }-Feedback"
                val sb = StringBuilder()
                // Leading blank lines leave room for the user's message above the device language
                // and the current result text. A null result is appended as the text "null".
                sb.append("\n\n\n\n--------------")
                    .append("\n-Device Language: ")
                    .append(Locale.getDefault().getDisplayName(Locale.US))
                    .append("\n-Result Content: \n")
                    .append(history?.result)
                ShareHelper.sendFeedback(
                    this,
                    subject,
                    sb.toString(),
                    imgUri
                )
            }

            R.id.ivFavorite -> {
                // The database is updated before the in-memory status flips. While a request is
                // still running, the placeholder id 0 is what gets passed to the dao.
                if (history?.status == 1) {
                    App.db.historyDao()
                        .markInactive(history?.id ?: 0L)
                    history?.status = 0
                } else {
                    App.db.historyDao().markActive(history?.id ?: 0L)
                    history?.status = 1
                }
                refreshFavoriteIcon()
            }

            R.id.ivShare -> {
                // Posting to the main handler runs the drawing after the click returns. The title
                // bar is copied into a bitmap of its current size.
                AppExecutors.mainHandler.post(
                    object : SafeRunnable(0) {
                        override fun runSafely() {
                            val view = mBinding.vShareTitle
                            val title = Bitmap.createBitmap(
                                view.width,
                                view.height,
                                Bitmap.Config.ARGB_8888
                            )
                            val canvas = Canvas(title)
                            view.draw(canvas)
                            // Nothing is shared when there is no web fragment or the web view
                            // yields no bitmap.
                            val fragment = resultState.fragment as WebFragment? ?: return
                            val content = fragment.binding.vWebView.getBitmap()
                            if (content == null) {
                                return
                            } else {
                                //合并图片
                                val maxWidth = Math.max(title.width, content.width).toFloat()
                                // Both parts are scaled to the wider width. For a 1080x150 title
                                // and a 720x2000 page: maxWidth 1080, scale1 1, scale2 1.5, total
                                // height 150 + 3000 = 3150.
                                val scale1 = maxWidth / title.width
                                val scale2 = maxWidth / content.width
                                val newBitmap = Bitmap.createBitmap(
                                    maxWidth.toInt(),
                                    (title.height * scale1 + content.height * scale2).toInt(),
                                    Bitmap.Config.RGB_565
                                )
                                val cv = Canvas(newBitmap)
                                val paint =
                                    Paint(Paint.ANTI_ALIAS_FLAG)
                                cv.drawBitmap(
                                    title,
                                    Matrix().apply {
                                        postScale(scale1, scale1)
                                    },
                                    paint
                                )
                                cv.drawBitmap(
                                    content,
                                    Matrix().apply {
                                        postScale(scale2, scale2)
                                        // The page is scaled first and then shifted down by the
                                        // scaled title height, so it starts right below the title.
                                        postTranslate(0f, title.height * scale1)
                                    },
                                    paint
                                )
                                // The source bitmaps are recycled after drawing, because their
                                // pixels now live in newBitmap.
                                title.recycle()
                                content.recycle()
                                AppExecutors.mainHandler.post(
                                    ShareBitmapTask(false, newBitmap, this@ShowResultActivity, 0)
                                )

                            }
                        }
                    }
                )
            }

            R.id.tvSearch -> {
                // Without a cover image the main screen opens in search mode, and with one in
                // photo mode. CLEAR_TOP reuses an existing MainActivity and drops the activities
                // above it.
                if (TextUtils.isEmpty(history?.cover)) {
                    val intent = Intent(this, MainActivity::class.java)
                        .apply {
                            putExtra("KEY_ACTION", "ACTION_SEARCH")
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                    startActivity(intent)
                } else {
                    val intent = Intent(this, MainActivity::class.java)
                        .apply {
                            putExtra("KEY_ACTION", "ACTION_TAKE_PHOTO")
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                    startActivity(intent)
                }
                finish()
            }

        }
    }

    /**
     * Turns network callbacks into page updates and history changes. titleStr is the heading
     * prefix, or empty when there is no knowledge text.
     */
    class QuizResultCallback(
        private val titleStr: String,
        private val activity: ShowResultActivity,
        private val request: QuizSearchRequest,
        private val isStream: Boolean
    ) : NetCallback() {

        /**
         * Each streamed update replaces the page text with the prefix plus the received text,
         * still in loading state. Null data or null text is ignored.
         */
        override fun onUpdate(data: BaseResponse<*>) {
            val resp = data.data as ImageSearchResponse? ?: return
            resp.text?.let {
                val text = titleStr + it
                activity.resultState.updateContent(
                    mapOf(
                        "text" to text,
                        "loading" to true
                    )
                )
                activity.history?.result = text
            }
        }

        /**
         * The final answer is saved, shown without the spinner, and becomes the activity's
         * history.
         */
        override fun onResult(data: Any?) {
            val response = data as BaseResponse<*>? ?: return
            val resp = response.data as ImageSearchResponse? ?: return
            resp.text?.let {
                val text = titleStr + it
                //插入数据库
                val dao = App.db.historyDao()
                // The new id is the current maximum plus one. If the insert fails, the result is
                // still shown and kept in memory. A favourite set while loading is kept.
                val id = dao.getMaxId() + 1
                val history = HistoryEntity(
                    id,
                    request.imagePath,
                    text,
                    activity.history?.status ?: 0,
                    System.currentTimeMillis()
                )
                runCatching {
                    App.db.historyDao().insert(history)
                }
                activity.resultState.updateContent(
                    mapOf(
                        "text" to text,
                        "loading" to false
                    )
                )
                // Rewriting the extras makes a later onCreate with this intent load the saved row
                // by id instead of repeating the request.
                activity.intent.putExtra("KEY_ID", id)
                activity.intent.putExtra("kEY_IS_NEED_REQUEST", false)
                activity.history = history
                EventTracker.Companion.logEvent("question_result", null)
            }
        }

        override fun onError(e: ApiException) {
            Log.e("NET", "error: $isStream + ${e.code} ${e.message}")
            // A stream error falls back once to the non-stream call. A non-stream error is final:
            // with prefix "### Fractions\n" and a null message, the page shows "###
            // Fractions\nerror".
            if (isStream) {
                activity.requestQuizResult(request, false)
            } else {
                activity.resultState.updateContent(
                    mapOf(
                        "text" to "$titleStr${e.message ?: "error"}",
                        "loading" to false
                    )
                )
                Toast.makeText(activity, e.message ?: "error", Toast.LENGTH_SHORT).show()
                EventTracker.Companion.logEvent("question_failed", null)
            }
        }

    }
}
