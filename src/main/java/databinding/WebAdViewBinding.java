/*
 * Holds the web-with-ad screen's views, handed in already found: title bar, back button, ad slot,
 * progress bar with its text and container, and the web container. The constructor only stores
 * them.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Views of activity_web_view_ad. */
public final class WebAdViewBinding {
    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final ImageView backButton;
    public final LinearLayout titleBar;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final FrameLayout progressContainer;
    public final FrameLayout webContainer;

    /**
     * adContainer, progressContainer and webContainer are all FrameLayout and bound by position. A
     * swapped argument compiles but stores the wrong frame.
     */
    public WebAdViewBinding(LinearLayout root, FrameLayout adContainer, ImageView backButton, LinearLayout titleBar,
                            ProgressBar progressBar, TextView progressText, FrameLayout progressContainer,
                            FrameLayout webContainer) {
        this.root = root;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.titleBar = titleBar;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.progressContainer = progressContainer;
        this.webContainer = webContainer;
    }
}
