// Stand-in for the ads SDK's services singleton: the preview manager, the exception reporter (keeps what it is
// given, and logs it) and the clock.
package adsservices;

import adsutil.PreviewManager;

import android.util.Log;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final PreviewManager previewManager = new PreviewManager();
    public final ExceptionReporter exceptionReporter = new ExceptionReporter();
    public final Clock clock = DefaultClock.getInstance();

    private AdServices() {
    }

    public static final class ExceptionReporter {
        /** The tags reported so far, in order. */
        public final List<String> tags = Collections.synchronizedList(new ArrayList<>());

        public void report(String tag, Throwable throwable) {
            tags.add(tag);
            Log.w("Ads", tag, throwable);
        }
    }
}
