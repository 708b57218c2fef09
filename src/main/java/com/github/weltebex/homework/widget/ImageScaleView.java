/*
 * Image view that draws a bitmap on a zoomable canvas, lets the user drag a crop rectangle over
 * it, and renders the chosen region to a new bitmap. The rectangle lives in view coordinates in
 * cropRect: onPointerDown picks which edges or the move handle a touch grabs on action 0 and
 * applies drag deltas on action 2, clamping to contentRect. onSizeChanged and setBitmap refresh
 * imageState first and then reset the crop through updateCropRect, which derives it from the
 * refreshed displayRect. onDraw shades everything outside the rect and strokes its outline and
 * corners, while cropBitmap maps the rect back through the canvas matrix and redraws only the
 * content.
 */
package com.github.weltebex.homework.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import crop.CornerPolicy;
import crop.ImageState;
import util.Dimens;

public final class ImageScaleView extends ScalableView {

        /**
         * Edge and move flags are distinct bits so touchedHandles can hold several at once, e.g.
         * left|top = 3 for a corner grab.
         */
        public final int leftEdge = 1;

        public final int topEdge = 2;

        public final int rightEdge = 4;

        public final int bottomEdge = 8;

        /**
         * Set only when a touch inside the slop-expanded rect is near no edge; it is never
         * combined with edge bits.
         */
        public final int moveHandle = 16;


        /**
         * Distance in px within which a touch grabs an edge; it also widens the rect's hit area on
         * every side.
         */
        public final int handleSlop = (int) Dimens.dp(16);

        /**
         * Width of the corner arcs; the full outline is drawn at a quarter of it.
         */
        public final float strokeWidth = Dimens.dp(4);

        /**
         * Used for the rounded outline, the shaded cutout and the corner arcs, whose ovals span
         * twice this value.
         */
        public final float cornerRadius = Dimens.dp(12);

        /**
         * Degrees; only 90 and 270 change updateCropRect's margin and layout, and setting it does
         * not redo the crop by itself.
         */
        public float bitmapRotate;

        /**
         * Holds the bitmap, its matrix and paint, plus imageRect read by cropBitmap and
         * displayRect read by updateCropRect.
         */
        public final ImageState imageState;

        /**
         * Crop area in view coordinates, edited by touch and reset by updateCropRect.
         */
        public final RectF cropRect;

        /**
         * Whole view bounds from onSizeChanged, the outer shape of the shading path.
         */
        public final RectF viewRect;

        /**
         * View bounds minus padding; drags clamp the crop rect to it.
         */
        public final RectF contentRect;

        public final Paint paint;

        /**
         * Bit set chosen on the last down event; moves read it until the next down replaces it.
         */
        public int touchedHandles;

        /**
         * Previous pointer position, so each move applies only the delta since the last event.
         */
        public final PointF lastTouch;

        public final CornerPolicy cornerPolicy;

        /**
         * Translucent black filled over everything outside the crop rect.
         */
        public final int shadowColor;

        /**
         * Reused on every draw so no path is allocated per frame.
         */
        public final Path tempPath;

        /**
         * Paint(1) turns on anti-aliasing; onDraw re-applies stroke settings each frame because it
         * also switches the paint to fill.
         */
        public ImageScaleView(Context context, AttributeSet attrs) {
                super(context, attrs, 0);
                this.imageState = new ImageState(this);
                this.cropRect = new RectF();
                this.paint = new Paint(1);
                this.lastTouch = new PointF();
                this.cornerPolicy = CornerPolicy.DEFAULT;
                this.shadowColor = Color.parseColor("#64000000");
                this.tempPath = new Path();
                this.viewRect = new RectF();
                this.contentRect = new RectF();
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setStrokeCap(Paint.Cap.ROUND);
        }

        // Maps the crop rect back into content coordinates and renders that region
        // into a bitmap between 100 and 720 px wide, or returns null if it is empty.
        public static Bitmap cropBitmap(ImageScaleView view) {
                ScalableView.CanvasMatrix leftMatrix = view.getMCanvasMatrix();
                RectF crop = view.cropRect;
                // Inverts the canvas transform per edge (view = content * scale + trans); e.g.
                // crop.left 200, transX 50, scale 2 gives content x 75.
                float left = (crop.left - leftMatrix.transX) / leftMatrix.scale;
                ScalableView.CanvasMatrix topMatrix = view.getMCanvasMatrix();
                float top = (crop.top - topMatrix.transY) / topMatrix.scale;
                ScalableView.CanvasMatrix rightMatrix = view.getMCanvasMatrix();
                float right = (crop.right - rightMatrix.transX) / rightMatrix.scale;
                ScalableView.CanvasMatrix bottomMatrix = view.getMCanvasMatrix();
                float bottom = (crop.bottom - bottomMatrix.transY) / bottomMatrix.scale;
                RectF region = new RectF(left, top, right, bottom);
                ImageState imageState = view.imageState;
                RectF imageRect = imageState.imageRect;
                RectF visible = new RectF(imageRect);
                // Clips the region to the image bounds; the clipped rect replaces region only when
                // its width is non-zero.
                visible.intersect(region);
                float visibleWidth = visible.width();
                float noWidth = 0.0F;
                if (visibleWidth != 0.0F) {
                        region = visible;
                }
                // Share of the image width the region covers, used to keep the output near the
                // bitmap's own pixel density.
                float widthRatio = region.width() / imageState.imageRect.width();
                Bitmap source = imageState.bitmap;
                // Output width is the source pixels covered, clamped to 100..720, divided by
                // region width; e.g. a 2000 px bitmap at ratio 0.5 gives 1000, clamped to 720, so
                // a 360-wide region scales by 2. With no bitmap the width term is 0 and clamps up
                // to 100.
                float scale = Math.max(Math.min((source != null ? source.getWidth() : noWidth) * widthRatio, 720.0F), 100.0F) / region.width();
                int outWidth = (int) (region.width() * scale);
                int outHeight = (int) (region.height() * scale);
                Bitmap result;
                // A zero-width region makes scale infinite, and 0 times infinity casts to 0, so
                // such a region returns null.
                if (outWidth > 0 && outHeight > 0) {
                        result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(result);
                        // Translate then scale about the region's top-left, so content point
                        // (region.left, region.top) lands at bitmap 0,0 and the region fills the
                        // bitmap.
                        canvas.translate(-region.left, -region.top);
                        canvas.scale(scale, scale, region.left, region.top);
                        // drawContent draws only the content, so the crop overlay from onDraw is
                        // not exported.
                        view.drawContent(canvas);
                } else {
                        result = null;
                }
                return result;
        }

        /**
         * Takes a pointer event in view coordinates: code 0 selects what the touch grabs, code 2
         * drags it, and any other code returns at once without changes.
         */
        @Override
        public final void onPointerDown(float viewX, float viewY, int actionCode) {
                PointF point = lastTouch;
                RectF crop = cropRect;
                int moveFlag = moveHandle;
                int bottomFlag = bottomEdge;
                int topFlag = topEdge;
                int rightFlag = rightEdge;
                int leftFlag = leftEdge;
                int rightTouched = touchedHandles & rightFlag;
                if (actionCode != 0) {
                        if (actionCode != 2) {
                                return;
                        }
                        // lastTouch is updated before clamping, so the part of a delta lost to a
                        // clamp is not carried into the next move.
                        float dx = viewX - point.x;
                        float dy = viewY - point.y;
                        point.x = viewX;
                        point.y = viewY;
                        int leftTouched = touchedHandles & leftFlag;
                        RectF bounds = contentRect;
                        if (leftTouched == leftFlag) {
                                CornerPolicy policy = this.cornerPolicy;
                                policy.getClass();
                                float left = dx + crop.left;
                                crop.left = left;
                                // Each dragged edge is clamped to the content bounds, then kept at
                                // least MIN_SIZE from the opposite edge; e.g. with right at 300
                                // and a minimum of m, left stops at 300 - m.
                                crop.left = Math.max(left, bounds.left);
                                crop.left = Math.min(crop.left, crop.right - CornerPolicy.MIN_SIZE);
                        }
                        if (rightTouched == rightFlag) {
                                CornerPolicy policy = this.cornerPolicy;
                                policy.getClass();
                                float right = dx + crop.right;
                                crop.right = right;
                                crop.right = Math.min(right, bounds.right);
                                crop.right = Math.max(crop.right, crop.left + CornerPolicy.MIN_SIZE);
                        }
                        if ((touchedHandles & topFlag) == topFlag) {
                                CornerPolicy policy = this.cornerPolicy;
                                policy.getClass();
                                float top = dy + crop.top;
                                crop.top = top;
                                crop.top = Math.max(top, bounds.top);
                                crop.top = Math.min(crop.bottom - CornerPolicy.MIN_SIZE, crop.top);
                        }
                        if ((touchedHandles & bottomFlag) == bottomFlag) {
                                CornerPolicy policy = this.cornerPolicy;
                                policy.getClass();
                                float bottom = dy + crop.bottom;
                                crop.bottom = bottom;
                                crop.bottom = Math.min(bottom, bounds.bottom);
                                crop.bottom = Math.max(crop.bottom, crop.top + CornerPolicy.MIN_SIZE);
                        }
                        // Both edges shift by the same clamped delta, so a move never changes the
                        // rect's size.
                        if ((touchedHandles & moveFlag) == moveFlag) {
                                CornerPolicy policy = this.cornerPolicy;
                                policy.getClass();
                                float boundsLeft = bounds.left;
                                float cropLeft = crop.left;
                                // The rect is only shifted on an axis unless it already overhangs the content on both sides
                                if (boundsLeft <= cropLeft || crop.right <= bounds.right) {
                                        float movedLeft = cropLeft + dx;
                                        if (movedLeft < boundsLeft) {
                                                // Shrinks dx so the left edge stops at the content's
                                                // left, e.g. boundsLeft 10, cropLeft 15, dx -20
                                                // becomes -5.
                                                dx = boundsLeft - cropLeft;
                                        }
                                        float boundsRight = bounds.right;
                                        float cropRight = crop.right;
                                        // The right bound is checked second, so when both limits
                                        // apply this value of dx wins.
                                        if (boundsRight < cropRight + dx) {
                                                dx = boundsRight - cropRight;
                                        }
                                        crop.left = cropLeft + dx;
                                        crop.right = cropRight + dx;
                                }
                                float boundsTop = bounds.top;
                                float cropTop = crop.top;
                                if (boundsTop <= cropTop || crop.bottom <= bounds.bottom) {
                                        float movedTop = cropTop + dy;
                                        if (movedTop < boundsTop) {
                                                dy = boundsTop - cropTop;
                                        }
                                        float boundsBottom = bounds.bottom;
                                        float cropBottom = crop.bottom;
                                        if (boundsBottom < cropBottom + dy) {
                                                dy = boundsBottom - cropBottom;
                                        }
                                        crop.top = cropTop + dy;
                                        crop.bottom = cropBottom + dy;
                                }
                        }
                        // Redraws after every move event, even when nothing was grabbed.
                        invalidate();
                        return;
                }
                // Records the down point as the base for the first move delta.
                point.x = viewX;
                point.y = viewY;
                int slop = handleSlop;
                int handles = 0;
                // Touches near an edge grab that edge, elsewhere inside the slop-expanded rect move the whole rect
                if (viewX <= crop.right + slop && crop.left - slop <= viewX && crop.top - slop <= viewY && crop.bottom + slop >= viewY) {
                        int edges;
                        // Each edge within slop is tested on its own, so a touch near a corner
                        // grabs two edges, and on a rect narrower than twice the slop it can grab
                        // opposite edges.
                        if (Math.abs(viewX - crop.left) < slop) {
                                edges = leftFlag;
                        } else {
                                edges = 0;
                        }
                        if (Math.abs(viewX - crop.right) < slop) {
                                edges |= rightFlag;
                        }
                        if (Math.abs(viewY - crop.top) < slop) {
                                edges |= topFlag;
                        }
                        if (Math.abs(viewY - crop.bottom) < slop) {
                                edges |= bottomFlag;
                        }
                        handles = edges != 0 ? edges : moveFlag;
                }
                // A touch outside the expanded rect stores 0, so the following moves change
                // nothing.
                touchedHandles = handles;
        }

        /**
         * Draws whatever the parent draws, then the bitmap through imageState's matrix; cropBitmap
         * reuses this for export.
         */
        @Override
        public final void drawContent(Canvas canvas) {
                super.drawContent(canvas);
                ImageState imageState = this.imageState;
                imageState.getClass();
                Bitmap bitmap = imageState.bitmap;
                if (bitmap != null) {
                        canvas.drawBitmap(bitmap, imageState.matrix, imageState.paint);
                }
        }

        /**
         * Draws the overlay in view coordinates after the parent's drawing, and draws nothing when
         * no bitmap is set.
         */
        @Override
        public final void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                if (this.imageState.bitmap == null) {
                        return;
                }
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setColor(this.shadowColor);
                this.paint.setStyle(Paint.Style.FILL);
                Path path = this.tempPath;
                path.reset();
                // Shade the whole view except the rounded crop rect
                path.addRect(this.viewRect, Path.Direction.CCW);
                RectF crop = this.cropRect;
                Path.Direction direction = Path.Direction.CW;
                float radius = this.cornerRadius;
                // The outer rect winds counter-clockwise and the rounded rect clockwise, so under
                // the default non-zero fill rule the inner area nets to zero and stays unshaded.
                path.addRoundRect(crop, radius, radius, direction);
                canvas.drawPath(path, this.paint);
                // -1 is opaque white as a packed ARGB int; a thin outline comes first, then
                // full-width corner arcs.
                this.paint.setColor(-1);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth(this.strokeWidth / 4);
                canvas.drawRoundRect(this.cropRect, radius, radius, this.paint);
                this.paint.setStrokeWidth(this.strokeWidth);
                RectF topLeftRect = this.cropRect;
                float topLeftX = topLeftRect.left;
                float topLeftY = topLeftRect.top;
                // Each arc's oval is its corner's 2r square; start angles 180, 270, 0 and 90 give
                // the top-left, top-right, bottom-right and bottom-left quarters, matching the
                // rounded outline.
                canvas.drawArc(topLeftX, topLeftY, (radius * 2) + topLeftX, (radius * 2) + topLeftY, 180.0F, 90.0F, false, this.paint);
                RectF topRightRect = this.cropRect;
                float topRightX = topRightRect.right;
                float topRightY = topRightRect.top;
                canvas.drawArc(topRightX - (radius * 2), topRightY, topRightX, (radius * 2) + topRightY, 270.0F, 90.0F, false, this.paint);
                RectF bottomRightRect = this.cropRect;
                float bottomRightX = bottomRightRect.right;
                float bottomRightY = bottomRightRect.bottom;
                canvas.drawArc(bottomRightX - (radius * 2), bottomRightY - (radius * 2), bottomRightX, bottomRightY, 0.0F, 90.0F, false, this.paint);
                RectF bottomLeftRect = this.cropRect;
                float bottomLeftX = bottomLeftRect.left;
                float bottomLeftY = bottomLeftRect.bottom;
                canvas.drawArc(bottomLeftX, bottomLeftY - (radius * 2), (radius * 2) + bottomLeftX, bottomLeftY, 90.0F, 90.0F, false, this.paint);
        }

        /**
         * Refreshes imageState before updateCropRect, because the crop is derived from the
         * refreshed displayRect.
         */
        public final void setBitmap(Bitmap bitmap) {
                this.imageState.bitmap = bitmap;
                this.imageState.refresh();
                updateCropRect();
        }

        /**
         * Unlike setBitmap, this does not reset the crop rect after refreshing.
         */
        public final void setCenterInside(boolean enable) {
                this.imageState.centerInside = enable;
                this.imageState.refresh();
        }

        /**
         * Insets displayRect by 32dp (48dp when rotated 90 or 270), then narrows one axis around
         * the center: rotated, the width becomes half the display width; otherwise the height
         * becomes half the inset width, e.g. a 400-wide crop spans 100 above and below center.
         */
        public final void updateCropRect() {
                boolean rotated = this.bitmapRotate == 90.0f || this.bitmapRotate == 270.0f;
                int margin = Dimens.dp(rotated ? 48 : 32);
                this.cropRect.set(this.imageState.displayRect.left + margin, this.imageState.displayRect.top + margin, this.imageState.displayRect.right - margin, this.imageState.displayRect.bottom - margin);
                float centerX = (this.cropRect.left + this.cropRect.right) / 2;
                float centerY = (this.cropRect.bottom + this.cropRect.top) / 2;
                if (rotated) {
                        float displayWidth = this.imageState.displayRect.width();
                        this.cropRect.left = centerX - (displayWidth / 4);
                        this.cropRect.right = centerX + (displayWidth / 4);
                        return;
                }
                RectF crop = this.cropRect;
                float cropWidth = crop.width();
                crop.top = centerY - (cropWidth / 4);
                this.cropRect.bottom = (this.cropRect.width() / 4) + centerY;
        }

        /**
         * The horizontal range is centered on the offset that centers the scaled view in the
         * padded area, with half the extra width on each side; e.g. width 1000, no padding, scale
         * 2 gives offset -500 and range -1000..0. The halvings are integer divisions.
         */
        @Override
        public float getMaxTransX() {
                int contentWidth = (getWidth() - getPaddingLeft()) - getPaddingRight();
                float centerOffset = -(((getWidth() / 2) * getMCanvasMatrix().scale) - (contentWidth / 2));
                return (getMCanvasMatrix().scale - 1) * getWidth() * 0.5f + centerOffset;
        }

        @Override
        public float getMinTransX() {
                int contentWidth = (getWidth() - getPaddingLeft()) - getPaddingRight();
                float centerOffset = -(((getWidth() / 2) * getMCanvasMatrix().scale) - (contentWidth / 2));
                return centerOffset - (getMCanvasMatrix().scale - 1) * getWidth() * 0.5f;
        }

        /**
         * Same as the X bounds, but the slack is measured from getMinScale instead of 1, so at
         * minimum scale the range collapses to the centering offset.
         */
        @Override
        public float getMaxTransY() {
                int contentHeight = (getHeight() - getPaddingTop()) - getPaddingBottom();
                float centerOffset = -(((getHeight() / 2) * getMCanvasMatrix().scale) - (contentHeight / 2));
                return (getMCanvasMatrix().scale - getMinScale()) * getHeight() * 0.5f + centerOffset;
        }

        @Override
        public float getMinTransY() {
                int contentHeight = (getHeight() - getPaddingTop()) - getPaddingBottom();
                float centerOffset = -(((getHeight() / 2) * getMCanvasMatrix().scale) - (contentHeight / 2));
                return centerOffset - (getMCanvasMatrix().scale - getMinScale()) * getHeight() * 0.5f;
        }

        public final Bitmap getBitmap() {
                return this.imageState.bitmap;
        }

        public final float getMBitmapRotate() {
                return this.bitmapRotate;
        }

        public final RectF getMContentRect() {
                return this.contentRect;
        }

        public final Path getMTempRect() {
                return this.tempPath;
        }

        public final RectF getMViewRect() {
                return this.viewRect;
        }

        /**
         * Rebuilds viewRect and contentRect from the new size and padding before refreshing
         * imageState and resetting the crop, so a resize discards the user's crop.
         */
        @Override
        public final void onSizeChanged(int w, int h, int oldW, int oldH) {
                super.onSizeChanged(w, h, oldW, oldH);
                this.viewRect.left = 0.0f;
                this.viewRect.top = 0.0f;
                this.viewRect.right = w;
                this.viewRect.bottom = h;
                this.contentRect.left = getPaddingLeft();
                this.contentRect.top = getPaddingTop();
                this.contentRect.right = w - getPaddingRight();
                this.contentRect.bottom = getHeight() - getPaddingBottom();
                this.imageState.refresh();
                updateCropRect();
        }

        /**
         * Takes effect on the next updateCropRect call, such as one from setBitmap or a size
         * change.
         */
        public final void setMBitmapRotate(float bitmapRotate) {
                this.bitmapRotate = bitmapRotate;
        }

}
