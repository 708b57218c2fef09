/*
 * Inflates activity_result and looks up each child view once by id, so the answer screen reaches
 * them through final fields. getRoot returns the top LinearLayout, as ViewBinding requires. The
 * private constructor means inflate is the only way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.github.weltebex.homework.R;

/** Views of activity_result (the answer screen). */
public final class ActivityResultBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout ivAdContainer;
    public final LinearLayout llTitleBar;
    public final ImageView ivBack;
    public final ImageView ivShare;
    public final ImageView ivFavorite;
    public final ImageView ivFeedback;
    public final TextView tvSearch;
    public final View vShareTitle;
    public final FrameLayout flWebContainer;

    private ActivityResultBinding(LinearLayout root) {
        this.root = root;
        // findViewById returns null for an id that is not in the layout, and nothing here checks
        // for that. A missing view therefore fails only where its field is first used.
        ivAdContainer = root.findViewById(R.id.ivAdContainer);
        llTitleBar = root.findViewById(R.id.llTitleBar);
        ivBack = root.findViewById(R.id.ivBack);
        ivShare = root.findViewById(R.id.ivShare);
        ivFavorite = root.findViewById(R.id.ivFavorite);
        ivFeedback = root.findViewById(R.id.ivFeedback);
        tvSearch = root.findViewById(R.id.tvSearch);
        vShareTitle = root.findViewById(R.id.vShareTitle);
        flWebContainer = root.findViewById(R.id.flWebContainer);
    }

    public static ActivityResultBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached. The caller must attach the root itself, and
        // the root gets no layout params from a parent at inflation time.
        return new ActivityResultBinding((LinearLayout) inflater.inflate(R.layout.activity_result, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
