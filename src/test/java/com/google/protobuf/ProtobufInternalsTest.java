/*
 * Checks classes in com.google.protobuf by what they return: a registry lookup keyed by message
 * class, an index-based list with a shared empty instance, and an iterator over map entries that
 * unwraps one kind of value. The fixture subclasses at the top give the registry message classes
 * to look up.
 */
package com.google.protobuf;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtobufInternalsTest {
  public static class Lite extends v_2 {}
  /**
   * The only difference from Lite is that a() returns true; the test shows this changes which type
   * the registry hands back.
   */
  public static class LiteSet extends v_2 { @Override public boolean a() { return true; } }
  public static class Full extends f1_2.GeneratedMessageV3 {}

  @Test
  public void schemaCacheOnePerClass() {
    a1_2 registry = a1_2.c;
    // Repeated lookups for one class return the same instance.
    assertSame(registry.a(Lite.class), registry.a(Lite.class));
    assertTrue(registry.a(LiteSet.class) instanceof t0_2);
    assertTrue(registry.a(Full.class) instanceof s0_2);
    // A class that is not one of these message types is rejected.
    assertThrows(IllegalArgumentException.class, () -> registry.a(String.class));
  }

  @Test
  public void arrayListGrowsInsertsRemoves() {
    // Starts empty with a zero-length array, so addAll has to grow it.
    b1_2<String> list = new b1_2<>(0, new Object[0]);
    list.addAll(asList("a", "b", "c", "d"));
    list.add(1, "m");
    // After add(1, "m") the list is [a, m, b, c, d]. Index 5 equals its size, so "e" goes at the
    // end.
    list.add(5, "e");
    assertEquals(asList("a", "m", "b", "c", "d", "e"), list);
    // remove returns the removed element and leaves [a, m, c, d, e].
    assertEquals("b", list.remove(2));
    // set returns the old value, giving [z, m, c, d, e].
    assertEquals("a", list.set(0, "z"));
    assertEquals(list, list.o(9));
    // Size is now 5, so 5 is out of range.
    assertThrows(IndexOutOfBoundsException.class, () -> list.get(5));
    assertTrue(b1_2.F.isEmpty());
    // The shared empty list refuses changes.
    assertThrows(UnsupportedOperationException.class, () -> b1_2.F.add("x"));
  }

  @Test
  public void lazyFieldEntriesShowTheMessage() {
    Lite first = new Lite(), second = new Lite();
    b0_2 lazy = new b0_2();
    lazy.a = first;
    // equals compares against the message held in a.
    assertTrue(lazy.equals(first));
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("k", lazy);
    map.put("plain", 3);
    b0_2.b_2<String> it = new b0_2.b_2<>(map.entrySet().iterator());
    Map.Entry<String, Object> entry = it.next();
    // The entry's value is the unwrapped message, not the wrapper object.
    assertSame(first, entry.getValue());
    assertSame(first, entry.setValue(second));
    // setValue replaced the message held inside the wrapper, which still sits in the map.
    assertSame(second, lazy.a(null));
    // A value that is not a message is refused.
    assertThrows(IllegalArgumentException.class, () -> entry.setValue("text"));
    // An entry whose value is not a wrapper passes through unchanged.
    assertEquals(3, it.next().getValue());
    // remove goes through to the underlying map, deleting "plain".
    it.remove();
    assertEquals(Collections.singleton("k"), map.keySet());
  }
}
