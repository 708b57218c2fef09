package ads.integration;

import android.os.MessageQueue;

public final class IdleCallbackHandler implements MessageQueue.IdleHandler {
  public final t6.b_2 callback;

  public IdleCallbackHandler(final t6.b_2 callback) {
    this.callback = callback;
  }

  @SuppressWarnings("unused")
  public boolean queueIdle() {
    if (callback != null) {
      try {
        callback.a();
      } catch (final Throwable throwable) {
        kotlin.ResultKt.createFailure(throwable);
      }
    }
    // Returning false removes the handler after one idle pass; exceptions from the callback are
    // caught.
    return false;
  }
}
