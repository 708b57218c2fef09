/*
 * Destroys a native ad the next time its message queue goes idle, then removes itself from that
 * queue.
 */
package ads.integration;

import android.os.MessageQueue;

import com.google.android.gms.ads.nativead.NativeAd;

public final class IdleCallbackHandler implements MessageQueue.IdleHandler {
  public final NativeAd callback;

  public IdleCallbackHandler(final NativeAd callback) {
    this.callback = callback;
  }

  @SuppressWarnings("unused")
  public boolean queueIdle() {
    if (callback != null) {
      try {
        callback.destroy();
      } catch (final Throwable throwable) {
        kotlin.ResultKt.createFailure(throwable);
      }
    }
    // Returning false unregisters this handler after one run, so destroy is called at most once
    // per registration.
    return false;
  }
}
