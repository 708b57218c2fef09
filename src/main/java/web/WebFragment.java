/*
 * Inflates the web view and reports its creation, each finished page and its destruction to the
 * attached ResultWebHelper, which does the loading.
 */
package web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import base.BaseFragment;
import databinding.FragmentWebBinding;

/** Shows the answer page for ResultWebHelper. */
public class WebFragment extends BaseFragment {
    public FragmentWebBinding binding;
    ResultWebHelper helper;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWebBinding.inflate(inflater, container, false);
        WebView webView = binding.vWebView;
        // The helper's evaluateJavascript calls need scripts enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        // The page shows the cover image from the app's cache through a file:// URL.
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Passes the view along so that the helper can tell a stale view from the current
                // one.
                if (helper != null) helper.onPageFinished(view);
            }
        });
        // Reported before the view is returned, so the helper starts any stored URL at once; with
        // no helper the page stays empty.
        if (helper != null) helper.onWebViewCreated(webView);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (helper != null) helper.onWebViewDestroyed(binding.vWebView);
    }
}
