/*
 * Sets up process-wide state when the application starts: shared executors and preferences, a
 * crash handler, a one-time install-referrer check, ad initialisation and preloading, session
 * tracking, analytics, the API base URL, the saved theme and the Room database. Static fields in
 * AppExecutors, in the ad classes and in App.db carry this state to the rest of the app.
 */
package com.github.weltebex.homework;

import android.app.Application;
import android.content.Context;

import com.github.weltebex.homework.db.AppDatabase;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import ads.integration.AdCache;
import ads.integration.AdmobState;
import ads.integration.AdsInitializer;
import ads.integration.PreloadAdsTask;
import ads.integration.RewardedAdState;

import network.ApiClient;

import core.AppExecutors;

import androidx.room.RoomDatabase;

import settings.SettingsStore;

import utils.CrashHandler;
import utils.InstallReferrerTask;
import utils.SessionTracker;

public final class App extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        AppExecutors.init(this);

        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());

        // The referrer task is posted only while the checkedInstallReferrer flag is unset, and it
        // runs on the main thread after onCreate returns.
        final boolean checked = AppExecutors.getPreferences().getBoolean("checkedInstallReferrer", false);
        if (!checked)
            AppExecutors.mainHandler.post(new InstallReferrerTask());

        // Ad unit ids are assigned before AdsInitializer is posted, so they are already set when
        // it runs.
        RewardedAdState.adUnitId = "YOUR_AD_UNIT_ID";
        AdCache.adUnitId = "YOUR_SECOND_AD_UNIT_ID";
        AppExecutors.mainHandler.post(new AdsInitializer());
        // Run right away when ready, otherwise queue it
        PreloadAdsTask preload = new PreloadAdsTask();
        if (!AdmobState.initialized)
            AdmobState.pendingInitTasks.add(preload);
        else
            preload.run();

        AppExecutors.sessionTracker = new SessionTracker();
        AppExecutors.sessionTracker.start();

        // requireNonNull throws if AppExecutors.appContext is still null at this point.
        AppExecutors.analytics = FirebaseAnalytics.getInstance(Objects.requireNonNull(AppExecutors.appContext));

        ApiClient.baseUrl = "https://api.example";
        // The theme defaults to 0 when no KEY_SET_THEME value is stored.
        SettingsStore.applyTheme(AppExecutors.getPreferences().getInt("KEY_SET_THEME", 0));

        RoomDatabase.Builder<AppDatabase> builder = new RoomDatabase.Builder<>(getApplicationContext(), AppDatabase.class, "quizer.db");
        // Permits database queries on the main thread, which Room otherwise rejects.
        builder.allowMainThreadQueries();
        db = (AppDatabase) builder.build();
    }

    @Override
    public final void attachBaseContext(Context base) {
        // This runs before onCreate, so AppExecutors is initialised with the base context first
        // and again in onCreate.
        AppExecutors.init(base);
        super.attachBaseContext(base);
    }

    public static AppDatabase db;

    public static final class DatabaseProvider {
        /**
         * Returns null until onCreate has built the database.
         */
        public static AppDatabase getDatabase() {
            return db;
        }
    }
}
