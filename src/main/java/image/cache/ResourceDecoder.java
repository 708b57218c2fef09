package image.cache;

import java.io.IOException;

import q3.w_2;

/**
 * An interface for decoding resources.
 *
 * @param <T> The type of the data that will be decoded.
 * @param <Z> The type of decoded resource that will be returned.
 */
public interface ResourceDecoder<T, Z> {

  /**
   * Returns true if this decoder can decode the given data.
   *
   * @param source The data to decode from.
   * @param options The options to use when decoding the data.
   */
  boolean handles(T source, Options options) throws IOException;

  /**
   * Returns a resource containing the decoded data.
   *
   * @param source The data to decode.
   * @param width The requested width.
   * @param height The requested height.
   * @param options The options to use when decoding the data.
   */
  w_2<Z> decode(
      T source,
      int width,
      int height,
      Options options
  ) throws IOException;
}
