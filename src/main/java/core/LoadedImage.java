/*
 * Immutable holder that pairs an image file path with its decoded bitmap, so both travel together
 * between loading and display code.
 */
package core;

import android.graphics.Bitmap;

/** An image file loaded for the crop view: its path and the bitmap (null when it cannot be read). */
public final class LoadedImage {
    public final String path;
    public final Bitmap bitmap;

    public LoadedImage(String path, Bitmap bitmap) {
        this.path = path;
        this.bitmap = bitmap;
    }
}
