package com.github.weltebex.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/** The app bar of the web-ad page (vRootCoord's appBarLayout). */
public class CusAppBarLayout extends AppBarLayout {

    public CusAppBarLayout(Context context) {
        super(context);
    }

    public CusAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusAppBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
