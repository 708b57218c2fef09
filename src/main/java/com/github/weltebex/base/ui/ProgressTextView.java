package com.github.weltebex.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.github.weltebex.homework.R;

/**
 * A text button with a loading state: while loading it reads "Loading…", afterwards its own text
 * again. It stays clickable, so a tap while loading still reaches its listener.
 */
public class ProgressTextView extends AppCompatTextView {
    private boolean loading;
    private CharSequence idleText;

    public ProgressTextView(Context context) {
        super(context);
    }

    public ProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoading(boolean loading) {
        if (this.loading == loading) {
            return;
        }
        this.loading = loading;
        if (loading) {
            idleText = getText();
            setText(R.string.progress_loading);
        } else {
            setText(idleText);
        }
    }

    public boolean isLoading() {
        return loading;
    }
}
