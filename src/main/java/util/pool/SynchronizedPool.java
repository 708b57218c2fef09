/*
 * Object pool whose acquire and release run under a private lock, so several threads can share one
 * pool; release rejects a null instance.
 */
package util.pool;

import androidx.core.util.Pools;

import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedPool<T> extends Pools.SimplePool<T> {
  public final Object lock = new Object();

  public SynchronizedPool(final int maxPoolSize) {
    super(maxPoolSize);
  }

  @Override
  public final boolean release(final T instance) {
    Intrinsics.checkNotNullParameter(instance, "instance");
    synchronized (lock) {
      return super.release(instance);
    }
  }

  @Override
  public final T acquire() {
    synchronized (lock) {
      return super.acquire();
    }
  }
}
