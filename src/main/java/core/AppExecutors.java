package core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import utils.SessionTracker;

/**
 * App-wide holder: the application context, the one SharedPreferences file, the main and worker
 * handlers, remote config and analytics. App sets it up in attachBaseContext and again in onCreate.
 */
public final class AppExecutors {

    public static Context appContext;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Background handler for file, image and database work; follow-ups go to mainHandler. */
    public static final Handler workHandler;
    public static SessionTracker sessionTracker;
    public static FirebaseAnalytics analytics;
    private static RemoteConfig remoteConfig;

    static {
        HandlerThread thread = new HandlerThread("app-worker");
        thread.start();
        workHandler = new Handler(thread.getLooper());
    }

    private AppExecutors() {
    }

    public static void init(Context context) {
        // Before attachBaseContext finishes the application context may still be null.
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    public static SharedPreferences getPreferences() {
        return appContext.getSharedPreferences(appContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static synchronized RemoteConfig remoteConfig() {
        if (remoteConfig == null) remoteConfig = new RemoteConfig(FirebaseRemoteConfig.getInstance());
        return remoteConfig;
    }

    /** Remote config values; an unset string reads as "". */
    public static final class RemoteConfig {
        public final FirebaseRemoteConfig config;

        RemoteConfig(FirebaseRemoteConfig config) {
            this.config = config;
        }

        public String getString(String key) {
            return config == null ? "" : config.getString(key);
        }
    }
}
