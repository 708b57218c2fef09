/*
 * Each refresh rebuilds a uniform scale plus a centring translation that place the bitmap in the
 * view's content rect. It then maps the bitmap's bounds through that matrix and clips them to the
 * content rect. The state must be refreshed after the bitmap, centerInside or the view's content
 * area changes, because nothing here recomputes it on its own.
 */
package crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.weltebex.homework.widget.ImageScaleView;

/**
 * Where the crop view draws its bitmap: the matrix from bitmap pixels to content coordinates, the
 * image bounds there (imageRect) and the part of them inside the view's content area
 * (displayRect), from which the crop frame is laid out.
 */
public final class ImageState {
    public final ImageScaleView view;
    public final Matrix matrix = new Matrix();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final RectF imageRect = new RectF();
    public final RectF displayRect = new RectF();
    public Bitmap bitmap;
    /** True (default): the whole image fits inside the view. False: it fills the view, centred, as the camera preview does. */
    public boolean centerInside = true;

    public ImageState(ImageScaleView view) {
        this.view = view;
    }

    /** Recomputes the matrix and rects from the bitmap and the view's content area. */
    public void refresh() {
        // Everything is cleared first. A null or zero-sized bitmap, or an empty content rect,
        // therefore leaves an identity matrix and two empty rects.
        matrix.reset();
        imageRect.setEmpty();
        displayRect.setEmpty();
        RectF content = view.getMContentRect();
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0 && !content.isEmpty()) {
            float scaleX = content.width() / bitmap.getWidth();
            float scaleY = content.height() / bitmap.getHeight();
            // Example with content 0,0,1000,2000 and a 500x500 bitmap: scaleX is 2 and scaleY is
            // 4. centerInside takes 2, giving a 1000x1000 image that fits. Fill takes 4, giving a
            // 2000x2000 image that overflows the width.
            float scale = centerInside ? Math.min(scaleX, scaleY) : Math.max(scaleX, scaleY);
            matrix.setScale(scale, scale);
            // Centres the scaled image. With scale 4, x is 500 - 500*4/2 = -500, so the image
            // spans -500..1500 across the 0..1000 content.
            matrix.postTranslate(content.centerX() - bitmap.getWidth() * scale / 2,
                    content.centerY() - bitmap.getHeight() * scale / 2);
            imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(imageRect);
            displayRect.set(imageRect);
            // Clips away the overflow. In the fill example the display rect becomes 0,0,1000,2000,
            // the content area itself.
            displayRect.intersect(content);
        }
        // Invalidates even when nothing was computed, so a cleared state is redrawn as well.
        view.invalidate();
    }
}
