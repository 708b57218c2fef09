package image.cache;

import image.cache.f_2;
import q3.w_2;

/**
 * A transformation applied to a loaded {@link w_2}.
 *
 * @param <T> Specific type of input and output unit.
 */
public interface Transformation<T> extends f_2 {

  /**
   * Returns a transformed resource.
   *
   * @param context the context passed to the transformation
   * @param resource the {@link w_2} of type T to transform
   * @param outWidth the requested width of the transformed resource
   * @param outHeight the requested height of the transformed resource
   */
  w_2<T> transform(
      android.content.Context context,
      w_2<T> resource,
      int outWidth,
      int outHeight
  );
}
