/*
 * Shows a reward prompt whose close, purchase and watch-ad buttons pass clicks to listeners set by
 * the host. The constructor inflates the layout, checks each required child and wires the three
 * buttons to onClick. A watch-ad click builds one AdRewardCallback for that click. If no load is
 * running and an ad is already held in the static RewardedAdState, it shows that ad. Otherwise it
 * puts a load listener in RewardedAdState, starts a load if needed, and shows once loading ends.
 * With no ad available, the callback opens a web page through a headless fragment, and
 * RewardFlagCallback turns that page's result back into earned and dismissed events.
 */
package app.reward;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import action.RewardShowAction;

import ads.AdRewardCallback;
import ads.integration.RewardedAdLoadCallback;
import ads.integration.RewardedAdShowCallback;
import ads.integration.RewardedAdState;

import app.analytics.EventTracker;

import kotlin.jvm.internal.Intrinsics;

import com.github.weltebex.base.ui.ProgressTextView;
import com.github.weltebex.base.webview.WebAdActivity;
import com.github.weltebex.homework.R;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

import databinding.AdRewardBinding;

import result.PermissionFragment;

import androidx.viewbinding.ViewBindings;

import result.ResultCallback;

import core.AppExecutors;

public final class AdRewardView extends FrameLayout implements View.OnClickListener {
  public final AdRewardBinding binding;

  /**
   * Runs on a close tap and also before the purchase screen opens.
   */
  public View.OnClickListener needCloseListener;

  /**
   * Runs on every ad dismissal, before the rewarded listener.
   */
  public View.OnClickListener justCloseListener;

  /**
   * Runs when the ad reports it was shown.
   */
  public View.OnClickListener adShowListener;

  /**
   * Runs after dismissal, but only if the reward was earned during that ad.
   */
  public View.OnClickListener adRewardedListener;

  public final void setDesc(String text) {
    getBinding().descView.setText(text);
  }

  public final void setNeedCloseListener(View.OnClickListener v) {
    this.needCloseListener = v;
  }

  public final View.OnClickListener getNeedCloseListener() {
    return this.needCloseListener;
  }

  public final void setJustCloseListener(View.OnClickListener v) {
    this.justCloseListener = v;
  }

  public final View.OnClickListener getJustCloseListener() {
    return this.justCloseListener;
  }

  public final void setAdShowListener(View.OnClickListener v) {
    this.adShowListener = v;
  }

  public final View.OnClickListener getAdShowListener() {
    return this.adShowListener;
  }

  public final void setAdRewardedListener(View.OnClickListener v) {
    this.adRewardedListener = v;
  }

  public final View.OnClickListener getAdRewardedListener() {
    return this.adRewardedListener;
  }

  public final void setShowWatchAd(boolean z) {
    // GONE rather than INVISIBLE, so the hidden button takes no layout space.
    binding.adRewardView.setVisibility(z ? View.VISIBLE : View.GONE);
  }
  public final AdRewardBinding getBinding() {
    return binding;
  }

  public AdRewardView(Activity activity) {
    super(activity, null);
    // The layout is inflated without attaching it and then added by hand, so the inflated root
    // becomes this frame's only child.
    View view = LayoutInflater.from(activity).inflate(R.layout.view_app_reward, this, false);
    addView(view);
    // The id variable always holds the ID of the view being looked up, so the exception names the
    // first missing view. The ivImg view is only checked for presence and is not
    // kept.
    int id = R.id.ivClose;
    ImageView close = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
    if (close != null) {
      id = R.id.ivImg;
      if ((ImageView) ViewBindings.findChildViewById(view, R.id.ivImg) != null) {
        id = R.id.tvAdReward;
        ProgressTextView adReward = (ProgressTextView) ViewBindings.findChildViewById(view, R.id.tvAdReward);
        if (adReward != null) {
          id = R.id.tvDesc;
          TextView desc = (TextView) ViewBindings.findChildViewById(view, R.id.tvDesc);
          if (desc != null) {
            id = R.id.tvPurchase;
            TextView purchase = (TextView) ViewBindings.findChildViewById(view, R.id.tvPurchase);
            if (purchase != null) {
              id = R.id.tvTimes;
              TextView times = (TextView) ViewBindings.findChildViewById(view, R.id.tvTimes);
              if (times != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                this.binding = new AdRewardBinding(close, adReward, desc, purchase, times);
                // All three buttons share this listener, and onClick tells them apart by view ID.
                close.setOnClickListener(this);
                purchase.setOnClickListener(this);
                adReward.setOnClickListener(this);
                return;
              }
            }
          }
        }
      }
    }
    // Reached only when one of the lookups above returned null.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onClick(final View v) {
    // A null view gives a null ID, so it matches no branch and the click does nothing.
    Integer valueOf;
    if (v != null) {
      valueOf = Integer.valueOf(v.getId());
    } else {
      valueOf = null;
    }
    if (valueOf == null || valueOf.intValue() != R.id.ivClose) {
      if (valueOf == null || valueOf.intValue() != R.id.tvPurchase) {
        if (valueOf != null && valueOf.intValue() == R.id.tvAdReward) {
          // A one-element array lets the anonymous callback change a flag captured from this
          // method. It is created fresh on each click, so an earned reward does not carry over to
          // the next ad.
          final boolean isEard[] = {false};
          final AdRewardCallback callback = new AdRewardCallback() {
            @Override
            public void openWebAd() {
              // The remotely configured page is used when present, and an empty or missing value
              // falls back to the built-in page.
              String link = AppExecutors.remoteConfig().getString("KEY_CUS_AWARD_AD_URL");
              if (TextUtils.isEmpty((CharSequence) link)) {
                link = "https://reward-host.example/app/reward.html";
              }
              Context context = AdRewardView.this.getContext();
              // Wraps this callback so the web page's result is reported as earned and then
              // dismissed.
              RewardFlagCallback flagCallback = new RewardFlagCallback(this);
              // Without a context or an activity nothing opens, and no callback event ever fires.
              if (context != null) {
                Activity activity = AppExecutors.findActivity(context);
                if (activity != null) {
                  Intent intent = new Intent(context, WebAdActivity.class);
                  intent.putExtra("KEY_URL", link);
                  // Headless fragment that receives the web ad's activity result
                  PermissionFragment fragment = (PermissionFragment) activity.getFragmentManager()
                      .findFragmentByTag("AvoidOnResult");
                  // Reusing the fragment under its tag keeps repeated taps from adding duplicate
                  // fragments.
                  if (fragment == null) {
                    fragment = new PermissionFragment();
                    FragmentManager fragmentManager = activity.getFragmentManager();
                    fragmentManager.beginTransaction().add(fragment, "AvoidOnResult")
                        .commitAllowingStateLoss();
                    // Runs the add at once so the fragment is attached before
                    // startActivityForResult is called on it.
                    fragmentManager.executePendingTransactions();
                  }
                  ResultCallback resultCallback = new ResultCallback(flagCallback);
                  // The same request code is the map key and the launch code, so the result is
                  // routed to this ResultCallback. A later tap replaces the entry.
                  fragment.resultCallbacks.put(1780, resultCallback);
                  fragment.startActivityForResult(intent, 1780);
                }
              }
            }

            @Override
            public void onEarned() {
              isEard[0] = true;
            }

            @Override
            public void onShown() {
              View.OnClickListener adShowListener = AdRewardView.this.getAdShowListener();
              if (adShowListener != null) {
                // The tapped watch-ad button is passed on as the clicked view.
                adShowListener.onClick(v);
              }
            }

            @Override
            public void onDismissed() {
              View.OnClickListener justCloseListener = AdRewardView.this.getJustCloseListener();
              if (justCloseListener != null) {
                justCloseListener.onClick(v);
              }
              // The flag is set by onEarned, so for the web page RewardFlagCallback sets it just
              // before this runs.
              if (isEard[0]) {
                View.OnClickListener adRewardListener = AdRewardView.this.getAdRewardedListener();
                if (adRewardListener != null) {
                  adRewardListener.onClick(v);
                }
              }
            }
          };
          // Covers both a load already in progress and no ad loaded yet. The progress state stays
          // on until one of the load callbacks clears it.
          if (RewardedAdState.isLoading || RewardedAdState.rewardedAd == null) {
            binding.adRewardView.setLoading(true);
            // Show the ad (or the web fallback) once loading finishes either way
            RewardedAdState.listener = new AdLoadCallback() {
              @Override
              public final void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clears its own slot first so a finished load cannot call this listener twice.
                RewardedAdState.listener = null;
                AdRewardView.this.getBinding().adRewardView.setLoading(false);
                Activity activity = AppExecutors.findActivity(AdRewardView.this.getContext());
                if (activity == null) {
                  return;
                }
                EventTracker.Companion.logEvent("ad_reward_try_show", null);
                // The state is checked again when the callback runs: with no ad loaded the web
                // page opens, and the show calls below run only when an ad object is present.
                if (RewardedAdState.isLoading || RewardedAdState.rewardedAd == null) {
                  callback.openWebAd();
                }
                RewardedAd rewardedAd = RewardedAdState.rewardedAd;
                if (rewardedAd != null) {
                  rewardedAd.c(new RewardedAdShowCallback(callback));
                }
                RewardedAd rewardedAd2 = RewardedAdState.rewardedAd;
                if (rewardedAd2 != null) {
                  rewardedAd2.d(activity, new RewardShowAction(1, callback));
                }
              }

              @Override
              public final void J(Object ad) {
                RewardedAdState.listener = null;
                AdRewardView.this.getBinding().adRewardView.setLoading(false);
                Activity activity = AppExecutors.findActivity(AdRewardView.this.getContext());
                if (activity != null) {
                  EventTracker.Companion.logEvent("ad_reward_try_show", null);
                  // This is the same show-or-fallback sequence used on the failure path and in the
                  // already-loaded branch.
                  if (RewardedAdState.isLoading || RewardedAdState.rewardedAd == null) {
                    callback.openWebAd();
                  }
                  RewardedAd rewardedAd = RewardedAdState.rewardedAd;
                  if (rewardedAd != null) {
                    rewardedAd.c(new RewardedAdShowCallback(callback));
                  }
                  RewardedAd rewardedAd2 = RewardedAdState.rewardedAd;
                  if (rewardedAd2 != null) {
                    rewardedAd2.d(activity, new RewardShowAction(1, callback));
                  }
                }
              }
            };
            // A load starts only when none is running, nothing is loaded and an ad unit ID is
            // configured. If a load is already running, nothing starts and the listener set above
            // waits for it.
            if (!RewardedAdState.isLoading && RewardedAdState.rewardedAd == null
                && RewardedAdState.adUnitId.length() != 0) {
              AdRequest request = new AdRequest(new AdRequest.Builder());
              // Set before the request, so a second tap during loading only replaces the listener
              // instead of starting another load.
              RewardedAdState.isLoading = true;
              EventTracker.Companion.logEvent("ad_reward_load_start", null);
              Context context = AppExecutors.appContext;
              // The load uses the application context and throws if it has not been set.
              Intrinsics.checkNotNull(context);
              RewardedAd.load(context, RewardedAdState.adUnitId, request, new RewardedAdLoadCallback());
            } else if (!RewardedAdState.isLoading) {
              // With no ad unit ID no load starts, so the fallback runs now as after a failed load.
              RewardedAdState.listener.onAdFailedToLoad(null);
            }
          } else {
            // Reached only when an ad is already loaded and no load is running.
            Activity activity = AppExecutors.findActivity(getContext());
            if (activity == null) {
              return;
            }
            EventTracker.Companion.logEvent("ad_reward_try_show", null);
            if (RewardedAdState.isLoading || RewardedAdState.rewardedAd == null) {
              callback.openWebAd();
            }
            RewardedAd rewardedAd = RewardedAdState.rewardedAd;
            if (rewardedAd != null) {
              rewardedAd.c(new RewardedAdShowCallback(callback));
            }
            RewardedAd rewardedAd2 = RewardedAdState.rewardedAd;
            if (rewardedAd2 != null) {
              rewardedAd2.d(activity, new RewardShowAction(1, callback));
            }
          }
        }
      } else {
        // The close listener runs before the purchase screen is launched.
        View.OnClickListener needCloseListener = this.needCloseListener;
        if (needCloseListener != null) {
          needCloseListener.onClick(v);
        }
        Intent intent = new Intent("ACTION_EXAMPLE_PURCHASE_PRO");
        Context context = AppExecutors.appContext;
        Intrinsics.checkNotNull(context);
        // Limiting the implicit intent to this app's package means only an activity in this app
        // can handle the action.
        intent.setPackage(context.getPackageName());
        // The view is non-null here because its ID matched.
        v.getContext().startActivity(intent);
      }
    } else {
      View.OnClickListener needCloseListener2 = this.needCloseListener;
      if (needCloseListener2 != null) {
        needCloseListener2.onClick(v);
      }
    }
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Removes this view's load listener from the static slot. A load still in progress continues,
    // but it no longer reaches this view.
    RewardedAdState.listener = null;
  }
}
