// Stand-in for Firebase Remote Config (not served here): values live in memory, empty by default;
// a run or a test sets them with setDefaultsAsync.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, Object> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void setDefaultsAsync(Map<String, Object> defaults) {
        values.putAll(defaults);
    }

    public synchronized String getString(String key) {
        Object value = values.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public synchronized boolean getBoolean(String key) {
        // Only "true", in any case, reads as true here; Remote Config's getBoolean also accepts
        // values such as "1", "yes" and "on".
        return Boolean.parseBoolean(getString(key));
    }
}
