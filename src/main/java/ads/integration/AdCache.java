/*
 * Holds static state shared by the native-ad preloader and its consumers: a queue of loaded ads, a
 * queue of waiting callbacks and the AdLoader that PreloadAdsTask builds.
 */
package ads.integration;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.LinkedList;

/**
 * 原生广告预加载与消费的共享状态
 */
public final class AdCache {
    /** 原生广告单元 ID */
    public static String adUnitId = "";

    /** 预加载的原生广告队列 */
    public static final LinkedList<NativeAd> preloadedAds = new LinkedList<>();

    /** 等待广告的回调队列 */
    public static final LinkedList<AdReadyCallback> loadCallbacks = new LinkedList<>();

    /** 当前的 AdLoader 实例 */
    public static AdLoader adLoader;

    /**
     * Implemented by code that waits for a native ad; AdQueueRunnable gives each popped ad to
     * exactly one polled callback.
     */
    public interface AdReadyCallback {
        void onAdReady(NativeAd ad);
    }
}
