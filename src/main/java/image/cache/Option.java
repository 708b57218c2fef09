/*
 * A named option with a default value and a hook that writes it into a cache-key digest. Identity
 * is the key string alone, so options with equal keys but different defaults or updaters are equal
 * and hash alike. Options encodes the key into keyBytes lazily and passes those bytes, with the
 * current value, to the updater.
 */
package image.cache;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {

  /**
   * This updater writes nothing, so an option made with of() never changes a digest.
   */
  public static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
      // Do nothing.
    }
  };
  public final T value;
  public final String key;

  public final CacheKeyUpdater<T> updater;
  /**
   * Filled on first use by Options.b; volatile makes the stored array visible to other threads,
   * and a race only encodes the same key twice.
   */
  public volatile byte[] keyBytes;

  public Option(String key, T value, CacheKeyUpdater<T> updater) {
    // A null or empty key is rejected here, since equals, hashCode and Options.b all dereference
    // key.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = value;
    this.updater = updater;
  }

  @SuppressWarnings("unchecked")
  public static <T> Option<T> of(String key, T value) {
    return new Option<T>(key, value, (CacheKeyUpdater<T>) EMPTY_UPDATER);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Option && key.equals(((Option) o).key);
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{key='" + key + '\'' + '}';
  }

  /**
   * Writes an option's key bytes and value into a digest.
   *
   * @param <T> type of the Option value.
   */
  public interface CacheKeyUpdater<T> {
    void update(
        byte[] keyBytes,
        T value,
        MessageDigest messageDigest
    );
  }
}
