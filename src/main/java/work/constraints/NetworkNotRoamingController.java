/*
 * Constraint controller for specs whose network requirement is NOT_ROAMING. The state is treated
 * as constrained unless field a is true and, on API 24 and later, field d is also true.
 */
package work.constraints;

import android.os.Build;

import i2.j_2;
import i2.k_2;

import r2.q_2;

public final class NetworkNotRoamingController extends ConstraintController<n2.b_2> {

  public static final String TAG = j_2.e("NetworkNotRoamingCtrlr");

  public NetworkNotRoamingController(p2.d_2 tracker) {
    super(tracker);
  }

  @Override
  public final boolean matchesWorkSpec(q_2 spec) {
    return spec.j.a == k_2.NOT_ROAMING;
  }

  @Override
  public final boolean isConstrained(n2.b_2 networkState) {
    // Below API 24 only a is checked, and the message is logged on every evaluation.
    if (Build.VERSION.SDK_INT < 24) {
      j_2.c().a(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
      return !networkState.a;
    }
    return !networkState.a || !networkState.d;
  }
}
