/*
 * Checks BatteryChargingController and NetworkNotRoamingController against fake state sources.
 * Each controller keeps only the specs whose constraints it checks, compares them with its
 * tracker's state, and reports their ids to the n2.c_2 callback as met or not met when tracking
 * starts and whenever the state changes. Tracker counts how often tracking starts and stops.
 */
package work.constraints;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import i2.k_2;
import java.util.*;
import n2.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import r2.q_2;

@RunWith(RobolectricTestRunner.class)
public class ConstraintControllersTest {
  static class Tracker<T> extends p2.d_2<T> {
    final T initial;
    int starts, stops;
    Tracker(T initial) { this.initial = initial; }
    /**
     * The state given to a controller before any setState.
     */
    @Override public T a() { return initial; }
    @Override public void d() { starts++; }
    @Override public void stopTracking() { stops++; }
  }

  @Test
  public void controllersReportMetAndNotMet() {
    Map<String, List<String>> last = new HashMap<>();
    n2.c_2 callback = new n2.c_2() {
      @Override public void e(List<String> ids) { last.put("met", new ArrayList<>(ids)); }
      @Override public void onAllConstraintsNotMet(List<String> ids) { last.put("notMet", new ArrayList<>(ids)); }
    };
    Tracker<Boolean> battery = new Tracker<>(false);
    Tracker<b_2> network = new Tracker<>(new b_2(true, true));
    BatteryChargingController charging = new BatteryChargingController(battery);
    NetworkNotRoamingController roaming = new NetworkNotRoamingController(network);
    // The instance is not kept; the later callbacks show the controllers reach it after
    // construction.
    new n2.d_2(callback, charging, roaming);
    List<q_2> specs = asList(new q_2("a", new q_2.Constraints(true, k_2.NOT_REQUIRED)),
        new q_2("b", new q_2.Constraints(false, k_2.NOT_ROAMING)));
    charging.trackWorkSpecs(specs);
    // Tracking the same specs twice starts the tracker only once.
    charging.trackWorkSpecs(specs);
    assertEquals(1, battery.starts);
    // The battery starts at false, so "a" is reported as not met.
    assertEquals(asList("a"), last.get("notMet"));
    roaming.trackWorkSpecs(specs);
    // b_2(true, true) counts as met for "b".
    assertEquals(asList("b"), last.get("met"));
    battery.setState(true);
    assertEquals(asList("a"), last.get("met"));
    // b_2(true, false) counts as not met, so "b" flips.
    network.setState(new b_2(true, false));
    assertEquals(asList("b"), last.get("notMet"));
    charging.trackWorkSpecs(Collections.emptyList());
    // An empty spec list stops the tracker once.
    assertEquals(1, battery.stops);
  }
}
