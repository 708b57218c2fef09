/*
 * Keeps callbacks keyed by request code. Each is removed when its answer arrives, so an answer
 * fires it at most once. A code with no stored callback is ignored.
 */
package result;

import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Headless fragment added under the tag "AvoidOnResult": it asks for permissions and starts
 * activities for a result, then hands the outcome to the callback stored under the request code.
 */
public final class PermissionFragment extends Fragment {
    public final Map<Integer, PermissionCallback> callbacks = new HashMap<>();
    public final Map<Integer, ResultCallback> resultCallbacks = new HashMap<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Removed before the checks, so a denied request also discards its callback.
        PermissionCallback callback = callbacks.remove(requestCode);
        // An empty grantResults, as from an interrupted request, counts as not granted.
        if (callback == null || grantResults.length == 0) return;
        // Every permission must be granted. One denial skips the callback.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return;
        }
        callback.onGranted();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code, including a cancel, is passed on.
        ResultCallback callback = resultCallbacks.remove(requestCode);
        if (callback != null) callback.onResult(resultCode, data);
    }
}
