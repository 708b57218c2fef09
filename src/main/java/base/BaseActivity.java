package base;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

import androidx.appcompat.app.AppCompatActivity;

import adsdk.BannerView;
import app.tasks.MultiTaskRunnable;
import core.AppExecutors;

/**
 * Base of every screen: keeps the dialog it shows and, on an AdBaseActivity screen for a user who is not pro, a
 * banner in the container that the screen hands back from getAdContainer().
 */
public class BaseActivity extends AppCompatActivity {
    public Dialog activeDialog;
    public BannerView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isPro;
        try {
            isPro = AppExecutors.getPreferences().getBoolean("PAYMENT_IS_PRO", false);
        } catch (Exception e) {
            bh.ErrorLogger.log();
            isPro = false;
        }
        // Only a screen with an ad container gets a banner; posted so that it runs after the subclass has set its
        // content view.
        if (!isPro && this instanceof AdBaseActivity) AppExecutors.mainHandler.post(new MultiTaskRunnable(2, this));
    }

    /** The frame that hosts the banner; null where the screen has none. */
    public FrameLayout getAdContainer() {
        return null;
    }

    public void onLoadFinished() {
    }

    public void onAdViewCreated() {
        FrameLayout container = getAdContainer();
        if (container != null && adView != null) {
            container.removeAllViews();
            container.addView(adView);
        }
    }

    public static class BannerAdListener extends AdListener {
        private final BaseActivity activity;

        public BannerAdListener(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded() {
            activity.onLoadFinished();
        }
    }
}
