/*
 * Creates a WebView in code, adds it to the activity's container to fill it, and copies page
 * titles into the title view; init must run before loadUrl, since webView is null until then.
 */
package web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.weltebex.homework.R;

/**
 * The web view of WebViewActivity and WebAdActivity: created in the layout's vWebContainer, links
 * kept in it, the page title shown in tvTitle.
 */
public class WebHelper {
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    public void init(Activity activity) {
        // Must exist in the activity's layout; a missing tvTitle is tolerated through the null
        // check below.
        FrameLayout container = activity.findViewById(R.id.vWebContainer);
        TextView title = activity.findViewById(R.id.tvTitle);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        // DOM storage turns on the page's localStorage and sessionStorage.
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes link clicks load in this view instead of in another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String text) {
                if (title != null) title.setText(text);
            }
        });
        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Loads the page; a null URL loads nothing. */
    public void loadUrl(String url) {
        if (url != null) webView.loadUrl(url);
    }
}
