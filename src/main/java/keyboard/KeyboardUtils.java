/*
 * Holds one static slot, so at most one pending show request is remembered, and a new request
 * replaces the last.
 */
package keyboard;

/**
 * Keyboard state shared by the screens: the "show keyboard" request that is posted but has not run
 * yet (set when ActionRunnable schedules it, cleared when it runs).
 */
public final class KeyboardUtils {
    public static Runnable pendingShow;

    private KeyboardUtils() {
    }
}
