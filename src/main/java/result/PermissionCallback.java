/*
 * Wraps a Kotlin function so Java code can fire it. onGranted invokes the function and ignores its
 * return value.
 */
package result;

import kotlin.jvm.functions.Function0;

/** Runs the given action once the requested permission is granted. */
public final class PermissionCallback {
    private final Function0<?> onGranted;

    public PermissionCallback(Function0<?> onGranted) {
        this.onGranted = onGranted;
    }

    public void onGranted() {
        onGranted.invoke();
    }
}
