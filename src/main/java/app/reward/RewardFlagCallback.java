/*
 * Turns a one-argument function call into reward events: whatever result arrives, it reports
 * earned and then dismissed to the wrapped callback.
 */
package app.reward;

import ads.AdRewardCallback;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class RewardFlagCallback  extends Lambda implements kotlin.jvm.functions.Function1 {
  public final AdRewardCallback callback;

  @Override
  public final Object invoke(Object result) {
    callback.onEarned();
    callback.onDismissed();
    return Unit.INSTANCE;
  }

  public RewardFlagCallback(AdRewardCallback callback) {
    super(1);
    this.callback = callback;
  }
}
