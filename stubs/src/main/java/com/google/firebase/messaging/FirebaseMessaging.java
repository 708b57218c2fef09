// Stand-in for Firebase Messaging (not on the class path; there is no messaging service here): keeps
// the auto-init setting (autoInit.isEnabled()) and startSyncIfNecessary(), which marks a token sync
// as scheduled; no sync runs since there is no server.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public final AutoInit autoInit;
    public volatile boolean syncScheduledOrRunning;

    public FirebaseMessaging(boolean autoInitEnabled) {
        this.autoInit = new AutoInit(autoInitEnabled);
    }

    public synchronized void startSyncIfNecessary() {
        syncScheduledOrRunning = true;
    }

    public static final class AutoInit {
        private final boolean enabled;

        AutoInit(boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * This value is fixed at construction; the real setting follows setAutoInitEnabled and the
         * app manifest.
         */
        public boolean isEnabled() {
            return enabled;
        }
    }
}
