/*
 * Constraint controller that tracks specs with j.e set and treats them as constrained whenever the
 * Boolean state is false.
 */
package work.constraints;

import r2.q_2;

public final class BatteryChargingController extends ConstraintController<Boolean> {

  public BatteryChargingController(final p2.d_2 tracker) {
    super(tracker);
  }

  @Override
  public final boolean matchesWorkSpec(q_2 workSpec) {
    return workSpec.j.e;
  }

  @Override
  public final boolean isConstrained(Boolean isCharging) {
    return !isCharging;
  }
}
