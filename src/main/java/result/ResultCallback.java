/*
 * Wraps a Kotlin function of one argument and calls it with the activity result code.
 */
package result;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

/** Hands an activity result (its result code) to the wrapped function. */
public final class ResultCallback {
    private final Function1<Object, ?> onResult;

    @SuppressWarnings("unchecked")
    public ResultCallback(Function1<?, ?> onResult) {
        // Unchecked cast: the wrapped function must accept the boxed Integer result code, or
        // invoke throws ClassCastException.
        this.onResult = (Function1<Object, ?>) onResult;
    }

    public void onResult(int resultCode, Intent data) {
        // Only the code is passed; the data Intent is dropped.
        onResult.invoke(resultCode);
    }
}
