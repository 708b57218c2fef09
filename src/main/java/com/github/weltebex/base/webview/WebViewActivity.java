/*
 * Shows a web page in a plain activity. onCreate inflates the layout, binds the back image, title
 * bar, title and web container, then initialises the web helper and loads the URL from the KEY_URL
 * extra. The back image routes to onBackPressed, so it behaves like the system back key.
 */
package com.github.weltebex.base.webview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.weltebex.homework.R;

import base.BaseActivity;

import databinding.WebViewBinding;

import utils.StatusBarUtils;

import androidx.viewbinding.ViewBindings;

import web.WebHelper;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    public WebViewBinding binding;
    public final WebHelper webHelper = new WebHelper();

    /**
     * This method is final, so subclasses cannot alter the binding sequence even though the class
     * itself can be extended.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_base_web_view, null, false);
        // Bind the layout's views; a missing one fails with its resource name
        int id = R.id.ivBack;
        // id is updated before each lookup, so the exception reports the first view that is
        // absent.
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = R.id.llTitleBar;
            LinearLayout titleBar = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (titleBar != null) {
                id = R.id.tvTitle;
                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    id = R.id.vWebContainer;
                    FrameLayout webContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (webContainer != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws.
                        ConstraintLayout root = (ConstraintLayout) view;
                        binding = new WebViewBinding(root, backButton, titleBar, title, webContainer);
                        setContentView(root);
                        webHelper.init(this);
                        // The status bar inset is applied to the title bar alone, not to the whole
                        // root.
                        StatusBarUtils.applyTopInset((LinearLayout) binding.titleBar);
                        ((ImageView) binding.backButton).setOnClickListener(this);
                        Intent intent = getIntent();
                        // Both a missing intent and a missing extra pass null to loadUrl.
                        webHelper.loadUrl((intent != null ? intent.getStringExtra("KEY_URL") : null));
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onClick(View v) {
        // A null view, or any id other than the back image, is ignored.
        Integer viewId = v != null ? v.getId() : null;
        if (viewId != null && viewId == R.id.ivBack)
            onBackPressed();
    }
}
