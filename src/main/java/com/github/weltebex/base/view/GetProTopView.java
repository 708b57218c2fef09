package com.github.weltebex.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The pro banner: one line for each benefit. */
public class GetProTopView extends LinearLayout {

    public GetProTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setContent(String[] lines) {
        removeAllViews();
        for (String line : lines) {
            TextView view = new TextView(getContext());
            view.setText("\u2713 " + line);
            addView(view);
        }
    }
}
