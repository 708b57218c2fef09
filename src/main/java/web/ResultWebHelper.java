/*
 * Keeps the wanted URL and content, and pushes content into the page only after the current web
 * view has finished loading it, so loadUrl, updateContent and the fragment callbacks can come in
 * any order.
 */
package web;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.github.weltebex.homework.R;
import com.github.weltebex.homework.ShowResultActivity;
import com.google.gson.Gson;

import java.util.Map;

/**
 * Hosts the answer page (assets/result_markdown_page.html) in a WebFragment. A page load and content
 * updates that come before the web view or the page is ready are kept and applied once it is.
 */
public final class ResultWebHelper {
    /** The hosted WebFragment; null until attach. */
    public Fragment fragment;
    /** The last page URL loaded and the last update pushed into it. */
    public String url;
    public Map<String, ?> content;
    private WebView webView;
    /**
     * True only after onPageFinished for the current view, until the next load or a new view.
     */
    private boolean pageReady;

    public void attach(ShowResultActivity activity) {
        WebFragment webFragment = new WebFragment();
        webFragment.helper = this;
        fragment = webFragment;
        // helper is set before the transaction so onCreateView can report the view, and commitNow
        // runs the transaction at once instead of queueing it.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.flWebContainer, webFragment)
                .commitNow();
    }

    public void loadUrl(String url) {
        this.url = url;
        // Content meant for the previous page is dropped so that it never reaches the new one.
        content = null;
        pageReady = false;
        if (webView != null) webView.loadUrl(url);
    }

    /** Pushes {"text", "loading"} into the page through its updateContent function. */
    public void updateContent(Map<String, ?> content) {
        this.content = content;
        if (webView != null && pageReady) push();
    }

    void onWebViewCreated(WebView view) {
        webView = view;
        pageReady = false;
        if (url != null) view.loadUrl(url);
    }

    void onPageFinished(WebView view) {
        // Ignores callbacks from a web view that has since been replaced.
        if (view != webView) return;
        pageReady = true;
        if (content != null) push();
    }

    void onWebViewDestroyed(WebView view) {
        if (view == webView) webView = null;
    }

    private void push() {
        // Gson writes the map as a JSON object, which is also a valid script literal: text "4" and
        // loading false become updateContent({"text":"4","loading":false}).
        webView.evaluateJavascript("updateContent(" + new Gson().toJson(content) + ")", null);
    }
}
