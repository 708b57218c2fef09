/*
 * Renders a WebView's full scrollable page into one ARGB_8888 bitmap that the caller then owns;
 * whole-document drawing is switched on before any instance is made.
 */
package web;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A WebView that can draw its whole page, not only the visible part, into a bitmap. */
public class CaptureWebView extends WebView {
    static {
        // Lets draw() render the whole page, not only the part on screen; a web view reads it when created.
        WebView.enableSlowWholeDocumentDraw();
    }

    public CaptureWebView(Context context) {
        super(context);
    }

    public CaptureWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptureWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The whole page as a bitmap, or null while the view has no size. */
    public Bitmap getBitmap() {
        int width = getWidth();
        // The taller of content and view: a 3000 px page in an 800 px view gives 3000, and a 500
        // px page gives 800.
        int height = Math.max(computeVerticalScrollRange(), getHeight());
        if (width <= 0 || height <= 0) return null;
        // Four bytes per pixel, so 1080 by 3000 takes about 13 MB.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
