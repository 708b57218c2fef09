package app.reward;

import ads.AdRewardCallback;

import bh.l_2;

import og.j_2;

public final class RewardFlagCallback  extends l_2 implements ah.l_2 {
  public final AdRewardCallback callback;

  @Override
  public final Object q(Object result) {
    callback.onEarned();
    callback.onDismissed();
    return j_2.a;
  }

  public RewardFlagCallback(AdRewardCallback callback) {
    super(1);
    this.callback = callback;
  }
}
