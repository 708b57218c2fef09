/*
 * Holds the reward prompt's views as final fields, already found by whoever builds it. The
 * constructor only stores them, so a null passed in stays null.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import com.github.weltebex.base.ui.ProgressTextView;

/** Views of layout view_app_reward. */
public final class AdRewardBinding {
    public final ImageView closeView;
    /**
     * This is the base module's ProgressTextView, not a plain TextView, so it offers that widget's
     * own methods.
     */
    public final ProgressTextView adRewardView;
    public final TextView descView;
    public final TextView purchaseView;
    public final TextView timesView;

    public AdRewardBinding(ImageView closeView, ProgressTextView adRewardView, TextView descView,
                           TextView purchaseView, TextView timesView) {
        this.closeView = closeView;
        this.adRewardView = adRewardView;
        this.descView = descView;
        this.purchaseView = purchaseView;
        this.timesView = timesView;
    }
}
