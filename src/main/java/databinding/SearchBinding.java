/*
 * Holds the search screen's root and views, handed in already found. The constructor only stores
 * them.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/** Views of activity_search. */
public final class SearchBinding {
    public final ConstraintLayout root;
    public final EditText etSearch;
    /**
     * A ConstraintLayout Group: changing its visibility changes every view it references at once,
     * so all the loading views show or hide together.
     */
    public final Group gLoading;
    public final FrameLayout ivAdContainer;
    public final TextView tvSearch;
    public final View vSearchBg;

    public SearchBinding(ConstraintLayout root, EditText etSearch, Group gLoading, FrameLayout ivAdContainer,
                         TextView tvSearch, View vSearchBg) {
        this.root = root;
        this.etSearch = etSearch;
        this.gLoading = gLoading;
        this.ivAdContainer = ivAdContainer;
        this.tvSearch = tvSearch;
        this.vSearchBg = vSearchBg;
    }
}
