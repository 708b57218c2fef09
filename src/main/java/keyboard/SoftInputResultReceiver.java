/*
 * A ResultReceiver whose onReceiveResult runs on the handler given to the constructor. It retries
 * the keyboard only when the IME reports that the keyboard ended up hidden.
 */
package keyboard;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Receives the IME's answer to showSoftInput on the given handler; when the keyboard was not shown,
 * it asks once more for the same view.
 */
public final class SoftInputResultReceiver extends ResultReceiver {
    private final InputMethodManager inputMethodManager;
    private final View view;

    public SoftInputResultReceiver(InputMethodManager inputMethodManager, View view, Handler handler) {
        super(handler);
        this.inputMethodManager = inputMethodManager;
        this.view = view;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Both codes mean the keyboard is not visible after the request. Focus is asked for first,
        // because showSoftInput acts only on the focused view. The retry passes no receiver, so it
        // cannot loop.
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN
                || resultCode == InputMethodManager.RESULT_HIDDEN) {
            view.requestFocus();
            inputMethodManager.showSoftInput(view, 0);
        }
    }
}
