package ads.integration;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {
  public final ah.a_2 callback;

  public CallbackClickListener(final ah.a_2 callback) {
    this.callback = callback;
  }

  @Override
  public final void onClick(final View view) {
    // With a null callback the click does nothing.
    if (callback != null) {
      callback.b();
    }
  }
}
