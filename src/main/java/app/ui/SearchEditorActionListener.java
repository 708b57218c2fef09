/*
 * Starts a search in SearchActivity when the soft keyboard's search action fires on a text field.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.github.weltebex.homework.SearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;
    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The null check on the activity runs on every editor action, before the action id is
        // looked at; the view and key event are ignored.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Returning true consumes the search action, and other
        // actions return false for default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.search();
            return true;
        }
        return false;
    }
}
