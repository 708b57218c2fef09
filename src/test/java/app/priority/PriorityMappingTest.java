/*
 * Checks PriorityMapping in both directions: one fixed enum-to-number case, one number-to-enum
 * case, a round trip over every e_2 constant, and the exception message for a number with no
 * constant.
 */
package app.priority;

import static org.junit.Assert.*;

import o5.e_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriorityMappingTest {
  @Test
  public void mapsBothWaysAndRejectsUnknownValue() {
    assertEquals(2, PriorityMapping.toValue(e_2.HIGHEST));
    assertEquals(e_2.VERY_LOW, PriorityMapping.fromValue(1));
    for (e_2 p : e_2.values()) assertEquals(p, PriorityMapping.fromValue(PriorityMapping.toValue(p)));
    assertEquals("Unknown Priority for value 7",
        assertThrows(IllegalArgumentException.class, () -> PriorityMapping.fromValue(7)).getMessage());
  }
}
