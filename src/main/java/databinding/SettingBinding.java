/*
 * Holds the settings screen's title bar, its rows, the version text and the get-pro header. All
 * are handed in already found, and the constructor only stores them.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.weltebex.base.view.GetProTopView;
import com.github.weltebex.base.view.SettingItemView;

/** Views of activity_setting. */
public final class SettingBinding {
    public final LinearLayout root;
    public final ImageView ivBack;
    public final LinearLayout llTitleBar;
    public final SettingItemView sivFeedback;
    public final SettingItemView sivMoreApps;
    public final SettingItemView sivPurchase;
    public final SettingItemView sivRate;
    public final SettingItemView sivShare;
    public final SettingItemView sivSubscription;
    public final SettingItemView sivTheme;
    public final SettingItemView sivTranslate;
    public final TextView tvVersion;
    /**
     * A GetProTopView from the base module's view package.
     */
    public final GetProTopView vGetProTop;

    /**
     * Eight of the parameters are SettingItemView, and they are bound by position. Swapping two of
     * them still compiles but ties a field to the wrong row, so the caller's argument order must
     * match this list.
     */
    public SettingBinding(LinearLayout root, ImageView ivBack, LinearLayout llTitleBar, SettingItemView sivFeedback,
                          SettingItemView sivMoreApps, SettingItemView sivPurchase, SettingItemView sivRate,
                          SettingItemView sivShare, SettingItemView sivSubscription, SettingItemView sivTheme,
                          SettingItemView sivTranslate, TextView tvVersion, GetProTopView vGetProTop) {
        this.root = root;
        this.ivBack = ivBack;
        this.llTitleBar = llTitleBar;
        this.sivFeedback = sivFeedback;
        this.sivMoreApps = sivMoreApps;
        this.sivPurchase = sivPurchase;
        this.sivRate = sivRate;
        this.sivShare = sivShare;
        this.sivSubscription = sivSubscription;
        this.sivTheme = sivTheme;
        this.sivTranslate = sivTranslate;
        this.tvVersion = tvVersion;
        this.vGetProTop = vGetProTop;
    }
}
