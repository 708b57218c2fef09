// Stand-in for the ads SDK's ad preview (debug-gesture) manager: start() makes the preview of a key and token active;
// isActive() says whether it is.
package adsutil;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PreviewManager {
    private final Set<String> active = ConcurrentHashMap.newKeySet();

    public boolean isActive(Context context, String key, String token) {
        return active.contains(key + "\n" + token);
    }

    public void start(Context context, String key, String token) {
        active.add(key + "\n" + token);
    }
}
