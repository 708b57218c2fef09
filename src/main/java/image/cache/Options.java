/*
 * Holds option values keyed by Option and folds them into a cache-key digest. b() walks the
 * entries in index order, caches each key's encoded bytes, and lets that key's updater write the
 * bytes and value into the digest. getOptionValue falls back to the option's default when the
 * option is unset.
 */
package image.cache;

import java.security.MessageDigest;

import image.cache.f_2;

public final class Options implements f_2 {

  public final k4.b_2 values = new k4.b_2<>();

  @Override
  public final void b(MessageDigest digest) {
    for (int i = 0; i < values.size(); i++) {
      @SuppressWarnings("unchecked")
      Option<Object> key = (Option<Object>) values.keyAt(i);
      Object value = values.valueAt(i);
      // Key bytes are encoded once with f_2.a and reused for later digests.
      if (key.keyBytes == null) {
        key.keyBytes = key.key.getBytes(f_2.a);
      }
      key.updater.update(key.keyBytes, value, digest);
    }
  }

  public final <T> T getOptionValue(Option<T> option) {
    // containsKey is checked first, so an option stored explicitly as null returns null instead of
    // its default.
    return (T) (values.containsKey(option) ? values.getOrDefault(option, null) : option.value);
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return values.hashCode();
  }

  @Override
  public final String toString() {
    return "Options{values=" + values + '}';
  }
}
