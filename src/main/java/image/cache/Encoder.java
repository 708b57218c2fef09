package image.cache;

import java.io.File;

/**
 * An interface for writing data to a File.
 *
 * @param <T> The type of the data that will be written.
 */
public interface Encoder<T> {
  /**
   * @param data The data to write.
   * @param file The File to write the data to.
   */
  boolean encode(T data, File file, Options options);
}
