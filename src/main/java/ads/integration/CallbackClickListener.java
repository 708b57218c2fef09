/*
 * View click handler that runs the stored Kotlin callback and does nothing when that callback is
 * null.
 */
package ads.integration;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {
  public final kotlin.jvm.functions.Function0 callback;

  public CallbackClickListener(final kotlin.jvm.functions.Function0 callback) {
    this.callback = callback;
  }

  @Override
  public final void onClick(final View view) {
    if (callback != null) {
      callback.invoke();
    }
  }
}
