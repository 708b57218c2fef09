package ads.integration;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * 激励广告的共享状态
 */
public final class RewardedAdState {
    /** 当前激励广告单元 ID */
    public static String adUnitId = "";

    /** 已加载且可展示的激励广告实例 */
    public static RewardedAd rewardedAd;

    /** 是否正在加载，防止并发重复请求 */
    public static boolean isLoading;

    /** 广告加载监听器 */
    public static AdLoadCallback listener;
}
