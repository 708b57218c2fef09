package app.analytics;

import android.os.Bundle;
import android.util.Log;

import core.AppExecutors;

/** Sends app events to analytics. */
public final class EventTracker {

    private EventTracker() {
    }

    public static final class Companion {
        private Companion() {
        }

        public static void logEvent(String name, Bundle params) {
            if (AppExecutors.analytics != null) AppExecutors.analytics.logEvent(name, params);
            else Log.i("EventTracker", name);
        }
    }
}
