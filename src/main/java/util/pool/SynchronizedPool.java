package util.pool;

import bh.k_2;
import util.pool.d_2;

/**
 * Every add and take runs under one shared lock, so several threads can use the pool.
 */
public final class SynchronizedPool<T> extends d_2<T> {
  public final Object lock = new Object();

  public SynchronizedPool(final int maxPoolSize) {
    super(maxPoolSize, 0);
  }

  @Override
  public final boolean a(final T instance) {
    k_2.f("instance", instance);
    synchronized (lock) {
      return super.a(instance);
    }
  }

  @Override
  public final T b() {
    synchronized (lock) {
      return super.b();
    }
  }
}
