package base;

import android.widget.FrameLayout;

/** A screen with a banner container. */
public abstract class AdBaseActivity extends BaseActivity {
    @Override
    public abstract FrameLayout getAdContainer();
}
