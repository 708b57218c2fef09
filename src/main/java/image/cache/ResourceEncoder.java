package image.cache;

import image.cache.c_2;
import q3.w_2;

/**
 * An encoder for resources.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends Encoder<w_2<T>> {

  /**
   * Returns the {@link c_2} to use with the given {@link Options}.
   *
   * @param options The encoding options.
   */
  c_2 getEncodeStrategy(Options options);
}
