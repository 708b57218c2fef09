/*
 * Holds the plain web screen's root, title bar, back button, title text and web container, handed
 * in already found. The constructor only stores them, without checks.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of activity_base_web_view. */
public final class WebViewBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final LinearLayout titleBar;
    public final TextView title;
    public final FrameLayout webContainer;

    public WebViewBinding(ConstraintLayout root, ImageView backButton, LinearLayout titleBar, TextView title,
                          FrameLayout webContainer) {
        this.root = root;
        this.backButton = backButton;
        this.titleBar = titleBar;
        this.title = title;
        this.webContainer = webContainer;
    }
}
