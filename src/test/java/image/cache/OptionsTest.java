/*
 * Checks Option keys and defaults and how Options reads values, feeds a MessageDigest, and
 * compares. Options equality and hashing follow the stored key-value pairs, while lookups fall
 * back to an option's default only when no value is stored.
 */
package image.cache;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
  @Test
  public void keysDefaultsAndDiskCacheDigest() throws Exception {
    Option<Integer> size = Option.of("size", 5);
    // Options are equal by key alone, so defaults 5 and 9 do not matter.
    assertEquals(size, Option.of("size", 9));
    // An empty key is rejected.
    assertThrows(IllegalArgumentException.class, () -> Option.of("", 1));
    // quality's updater writes the key bytes and then the value as one byte.
    Option<Integer> quality = new Option<>("q", 0, (key, v, md) -> { md.update(key); md.update(v.byteValue()); });
    Options options = new Options();
    // Nothing is stored yet, so the default 5 is returned.
    assertEquals(Integer.valueOf(5), options.getOptionValue(size));
    options.values.put(size, null);
    // A stored null is returned as null, not replaced by the default.
    assertNull(options.getOptionValue(size));
    options.values.put(quality, 7);
    MessageDigest digest = MessageDigest.getInstance("SHA-256");
    options.b(digest);
    MessageDigest expected = MessageDigest.getInstance("SHA-256");
    expected.update("q".getBytes(StandardCharsets.UTF_8));
    expected.update((byte) 7);
    // The expected digest holds only "q" in UTF-8 and then byte 7, so the size entry with its null
    // value added nothing.
    assertArrayEquals(expected.digest(), digest.digest());
    Options other = new Options();
    other.values.put(quality, 7);
    other.values.put(size, null);
    // other was filled in the opposite order and is still equal.
    assertEquals(options, other);
    assertEquals(options.hashCode(), other.hashCode());
    other.values.put(quality, 8);
    assertNotEquals(options, other);
    // The test relies on values 7 and 8 giving different hash codes.
    assertNotEquals(options.hashCode(), other.hashCode());
  }
}
