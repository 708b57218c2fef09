/*
 * Checks SynchronizedPool with capacity 1: an empty acquire, a release into a full pool, a double
 * release, and a null release.
 */
package util.pool;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SynchronizedPoolTest {
  @Test
  public void releaseAcquireAndFullPool() {
    SynchronizedPool<Object> pool = new SynchronizedPool<>(1);
    Object a = new Object();
    // An empty pool gives null rather than creating an object.
    assertNull(pool.acquire());
    assertTrue(pool.release(a));
    // The pool is full at capacity 1, so the second object is refused with false.
    assertFalse(pool.release(new Object()));
    // Releasing an object already held in the pool throws instead of storing it twice.
    assertThrows(IllegalStateException.class, () -> pool.release(a));
    assertSame(a, pool.acquire());
    // After acquire the pool is empty again.
    assertNull(pool.acquire());
    assertThrows(NullPointerException.class, () -> pool.release(null));
  }
}
