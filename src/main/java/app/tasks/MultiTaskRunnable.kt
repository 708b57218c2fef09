/*
 * Runs one of several jobs chosen by taskId, casting payload to that job's type. Case 1 fetches an
 * emoji font, builds a typeface and metadata from it, and hands the result or the failure to the
 * loader's h under the lock on d. Case 2 creates a banner ad for an activity, sizes it from the
 * screen in dp, then loads it and attaches a listener. Case 3 triggers an update, and any id other
 * than 0 to 3 starts Firebase Messaging sync when auto-init is enabled.
 */
package app.tasks

import android.content.Context
import android.os.Trace
import android.util.DisplayMetrics
import android.view.WindowManager
import adsdk.BannerRequest
import adsdk.BannerSize
import adsdk.BannerView
import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.emoji2.text.MetadataListReader
import androidx.emoji2.text.MetadataRepo
import core.AppExecutors
import base.BaseActivity
import com.google.firebase.messaging.FirebaseMessaging
import target.UpdateTarget

class MultiTaskRunnable(val taskId: Int, val payload: Any?) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> (payload as DeferredAction).perform()
            1 -> {
                val fontRequestEmojiCompatConfig = payload as FontRequestEmojiCompatConfig.FontRequestMetadataLoader
                // h is checked under the same lock on d that guards its later reads, and the load
                // is skipped when h is null.
                synchronized(fontRequestEmojiCompatConfig.d) {
                    if (fontRequestEmojiCompatConfig.h == null) {
                        return
                    }
                }
                try {
                    val b = fontRequestEmojiCompatConfig.d()
                    val fetchFonts = b.resultCode
                    if (fetchFonts == 2) {
                        synchronized(fontRequestEmojiCompatConfig.d) {
                        }
                    }
                    // Any result code other than 0 throws, and the catch below passes the error to
                    // h.a.
                    if (fetchFonts != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($fetchFonts)")
                    }
                    // Both the typeface and the memory-mapped font file must open before the
                    // buffer is parsed into metadata. Each trace section is closed in a finally,
                    // so a parse failure still ends both sections.
                    val o = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = fontRequestEmojiCompatConfig.a
                        val b2 = arrayOf(b)
                        val typeface = TypefaceCompat.createFromFontInfo(context, null, b2,
                                0)
                        val mappedByteBuffer = TypefaceCompatUtil.mmap(fontRequestEmojiCompatConfig.a, null, b.uri)
                        if (mappedByteBuffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            MetadataRepo(typeface, MetadataListReader.read(mappedByteBuffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    synchronized(fontRequestEmojiCompatConfig.d) {
                        val h = fontRequestEmojiCompatConfig.h
                        h?.b(o)
                    }
                    // b() runs after both the success path and the failure path.
                    fontRequestEmojiCompatConfig.b()
                } catch (th: Throwable) {
                    synchronized(fontRequestEmojiCompatConfig.d) {
                        val h = fontRequestEmojiCompatConfig.h
                        h?.a(th)
                    }
                    fontRequestEmojiCompatConfig.b()
                }
            }
            2 -> {
                val baseActivity = payload as BaseActivity

                // onAdViewCreated is called once the view exists but before the unit id, size,
                // request and listener are set.
                baseActivity.adView = BannerView(baseActivity)
                baseActivity.onAdViewCreated()
                baseActivity.adView?.setAdUnitId("ca-app-pub-0000000000000000/0000000000")

                baseActivity.adView?.let {
                    val context: Context = AppExecutors.appContext!!
                    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val display = windowManager.defaultDisplay
                    val outMetrics = DisplayMetrics()
                    display.getMetrics(outMetrics)

                    // Screen width in dp, truncated: 1080 px at density 2.625 gives 411.
                    val adWidth = (outMetrics.widthPixels / outMetrics.density).toInt()

                    val resources = (baseActivity.applicationContext ?: baseActivity).resources
                    val displayMetrics = resources?.displayMetrics
                    // Height in dp from the application context's resources, or -1 when resources,
                    // metrics or configuration are unavailable, which selects BannerSize.FALLBACK.
                    val screenHeight = if (resources != null && displayMetrics != null && resources.configuration != null) {
                        Math.round(displayMetrics.heightPixels / displayMetrics.density)
                    } else {
                        -1
                    }

                    val adSize = if (screenHeight == -1) {
                        BannerSize.FALLBACK
                    } else {
                        // At most 15% of the screen height, never above 90 and never below 50
                        val maxHeight = Math.min(90, Math.round(screenHeight * 0.15f))
                        // Each band scales the standard format nearest the width to its height,
                        // and the gaps between formats use the fixed heights 81 and 68.
                        val adHeight = when {
                            adWidth > 655 -> Math.round(adWidth / 728.0f * 90.0f) // Format based on 728x90
                            adWidth > 632 -> 81
                            adWidth > 526 -> Math.round(adWidth / 468.0f * 60.0f) // Format based on 468x60
                            adWidth > 432 -> 68
                            else -> Math.round(adWidth / 320.0f * 50.0f) // Format based on 320x50
                        }
                        // Example: width 411 and height 866 give maxHeight min(90, round(129.9)) =
                        // 90, adHeight round(411 / 320 * 50) = 64, and a final height of
                        // max(min(64, 90), 50) = 64.
                        BannerSize(adWidth, Math.max(Math.min(adHeight, maxHeight), 50))
                    }
                    // The adaptive flag is set on the fallback size too.
                    adSize.adaptive = true
                    it.setAdSize(adSize)
                }

                // Loading follows the size setup, and the listener is attached only after load is
                // called.
                val adRequest = BannerRequest(BannerRequest.Builder())
                baseActivity.adView?.load(adRequest)
                baseActivity.adView?.setAdListener(BaseActivity.BannerAdListener(baseActivity))
            }
            3 -> {
                (payload as UpdateTarget).update(true)
            }
            else -> {
                val firebaseMessaging: FirebaseMessaging = payload as FirebaseMessaging
                if (firebaseMessaging.autoInit.isEnabled()) {
                    firebaseMessaging.startSyncIfNecessary()
                }
            }
        }
    }
}
