/*
 * Inflates fragment_web, whose root is the CaptureWebView itself, and returns a binding whose root
 * is that web view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.github.weltebex.homework.R;

import web.CaptureWebView;

/** Views of fragment_web (the answer page of WebFragment). */
public final class FragmentWebBinding implements ViewBinding {
    public final CaptureWebView vWebView;

    private FragmentWebBinding(CaptureWebView vWebView) {
        this.vWebView = vWebView;
    }

    public static FragmentWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent, so the view gets the parent's layout params, but never
        // attaches during inflation. With attach true, inflate would return the parent, and the
        // cast to CaptureWebView would fail.
        CaptureWebView view = (CaptureWebView) inflater.inflate(R.layout.fragment_web, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) parent.addView(view);
        return new FragmentWebBinding(view);
    }

    @Override
    public CaptureWebView getRoot() {
        return vWebView;
    }
}
