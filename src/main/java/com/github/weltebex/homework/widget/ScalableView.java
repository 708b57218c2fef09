/*
 * A View that draws subclass content through a translate-then-scale canvas transform, and lets the
 * user pan and pinch-zoom that transform. onTouchEvent feeds raw touch events into the
 * MultiTouchHelper's shared state (down point, midpoints, distances) and calls back its listener,
 * which the constructor sets to this view. A second finger calls onScaleBegin to fix the pivot.
 * Each later two-finger move calls onPointerMove with the midpoint shift and then onScale with the
 * spread ratio. A single finger past the touch slop is reported only to the overridable
 * onPointerDown hook. Translation is clamped so the scaled content always covers the view.
 */
package com.github.weltebex.homework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View whose content can be dragged and pinch-zoomed.
 */
public class ScalableView extends View implements MultiTouchHelper.GestureListener {

    /**
     * Holds the scale and translation that onDraw applies; a content point p is drawn at p * scale
     * + trans.
     */
    public final CanvasMatrix mCanvasMatrix =  new CanvasMatrix();
    public final MultiTouchHelper gestureDetector;
    /**
     * Gesture centre in content coordinates, set by onScaleBegin and kept for the whole pinch.
     */
    public float pivotX = 0f;
    public float pivotY = 0f;
    /**
     * Translation (1 - scale) * pivot that keeps the pivot fixed on screen; onScale moves by the
     * change in this value. Example: pivot 100, scale 1 to 2 gives offset 0 to -100, so content
     * point 100 is drawn at 100 * 2 - 100 = 100.
     */
    public float offsetX = 0f;
    public float offsetY = 0f;
    /**
     * onScale drops any step whose result would exceed this.
     */
    public final int maxScale = 4;

    public final @NonNull CanvasMatrix getMCanvasMatrix() {
        return mCanvasMatrix;
    }

    public ScalableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScalableView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts at 1 because onScaleBegin divides by scale, and the field's default of 0 would collapse
        // the drawn content.
        mCanvasMatrix.scale = 1.0f;
        gestureDetector = new MultiTouchHelper(context);
        gestureDetector.listener = this;
    }

    public float getMinScale() {
        return 0.8f;
    }

    /**
     * A maximum of 0 keeps the content's left edge from moving right of the view's left edge.
     */
    public float getMaxTransX(){
        return 0;
    }

    public float getMaxTransY(){
        return 0;
    }

    /**
     * Keeps the scaled right edge (width * scale + transX) at or beyond the view's width. Example:
     * width 1000 and scale 2 give -1000; at scale 1 both bounds are 0, so no panning is possible.
     */
    public float getMinTransX(){
        return getWidth() * (1- mCanvasMatrix.scale);
    }

    public float getMinTransY(){
        return getHeight() * (1- mCanvasMatrix.scale);
    }

    public float getContentWith(){
        return getWidth();
    }

    public float getContentHeight(){
        return getHeight();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // save/restore stops the transform from leaking into drawing that follows; translating
        // before scaling makes trans a screen-pixel offset.
        canvas.save();
        canvas.translate(mCanvasMatrix.transX, mCanvasMatrix.transY);
        canvas.scale(mCanvasMatrix.scale, mCanvasMatrix.scale);

        drawContent(canvas);

        canvas.restore();
    }

    /**
     * Hook for subclasses; draws in content coordinates, already transformed.
     */
    public void drawContent(@NonNull Canvas canvas) {

    }

    @Override
    public final void onScaleBegin(float x, float y) {
        // 移动到中心点也会有偏移距离，先减去偏移距离，以左上角为中心，再计算相对中心的偏移距离
        pivotX = (x - mCanvasMatrix.transX) / mCanvasMatrix.scale;
        pivotY = (y - mCanvasMatrix.transY) / mCanvasMatrix.scale;

        // Recording the current offset means the first onScale moves only by the change from here.
        // Example: trans 0, scale 1, touch at 200 gives pivot 200 and offset 0.
        offsetX = (1 - mCanvasMatrix.scale) * pivotX;
        offsetY = (1 - mCanvasMatrix.scale) * pivotY;
    }

    @Override
    public final void onPointerMove(float dx, float dy) {
        // Adds the delta and then clamps each axis; with scale at least 1 the min bound is at most
        // 0, so the two clamps never conflict.
        mCanvasMatrix.transX = mCanvasMatrix.transX + dx;
        mCanvasMatrix.transY = mCanvasMatrix.transY + dy;

        mCanvasMatrix.transX = Math.min(mCanvasMatrix.transX, getMaxTransX());
        mCanvasMatrix.transX = Math.max(mCanvasMatrix.transX, getMinTransX());

        mCanvasMatrix.transY = Math.min(mCanvasMatrix.transY, getMaxTransY());
        mCanvasMatrix.transY = Math.max(mCanvasMatrix.transY, getMinTransY());

        // Redraws with the updated matrix.
        invalidate();
    }

    @Override
    public final void onScale(float ratio) {
        float scale = mCanvasMatrix.scale * ratio;

        // Steps outside [1, maxScale] are discarded rather than clamped, leaving scale and offsets
        // unchanged. Example: 3.9 * 1.1 = 4.29 is ignored.
        if (scale < 1) {
            return;
        }

        if (scale > maxScale) {
            return;
        }

        mCanvasMatrix.scale = scale;
        // 以左上角为中心，手势中心点对应的占比
        // 除以缩小比例，得到缩小前的位置占比
        float newOffsetX = pivotX * (1 - scale);
        float newOffsetY = pivotY * (1 - scale);
        // 再减去缩小后的位置占比，得到偏移占比
        // 缩小后位置比例变大
        onPointerMove(newOffsetX - offsetX, newOffsetY - offsetY);
        // Stored so the next ratio shifts only by its own change; the clamp in onPointerMove can
        // absorb part of a shift.
        offsetX = newOffsetX;
        offsetY = newOffsetY;
    }

    @Override
    public final void onGestureEnd() {

    }

    /**
     * Overridable hook that gets the first pointer and the action on down, on single-finger drag
     * moves, on up after a drag and on cancel, and (0, 0, ACTION_CANCEL) when a second finger
     * starts a pinch.
     */
    @Override
    public void onPointerDown(float x, float y, int action) {
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Any non-null event returns true, so the view keeps receiving the rest of the gesture.
        super.onTouchEvent(event);
        if (event == null) {
            return false;
        }

        MultiTouchHelper detector = gestureDetector;
        boolean multiTouch = event.getPointerCount() > 1;
        PointF downPoint = detector.downPoint;
        PointF scaleCenter = detector.scaleCenter;
        PointF lastMidPoint = detector.lastMidPoint;
        PointF currentMidPoint = detector.currentMidPoint;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is the origin for the slop test; clearing isDragging re-allows
                // pinching.
                downPoint.x = event.getX();
                downPoint.y = event.getY();
                detector.isDragging = false;
                if (detector.listener != null) {
                    detector.listener.onPointerDown(event.getX(0), event.getY(0), event.getAction());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (detector.isDragging && detector.listener != null) {
                    detector.listener.onPointerDown(event.getX(0), event.getY(0), event.getAction());
                }
                if (detector.listener != null) {
                    detector.listener.onGestureEnd();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!multiTouch && !detector.isDragging) {
                    // a single finger starts dragging once it leaves the touch slop
                    float dx = downPoint.x - event.getX();
                    float dy = downPoint.y - event.getY();
                    // Once set, isDragging stays true until the next ACTION_DOWN, which blocks the
                    // pinch branches below.
                    if (detector.touchSlop < (float) Math.abs(Math.sqrt(dy * dy + dx * dx))) {
                        detector.isDragging = true;
                    }
                }
                if (!detector.isDragging && detector.enabled && multiTouch) {
                    // two fingers move the content by the midpoint shift and scale it by the spread ratio
                    detector.currentDistance = MultiTouchHelper.pointerDistance(event);
                    MultiTouchHelper.midPoint(event, currentMidPoint);
                    if (detector.listener != null) {
                        // The move runs before the scale, and the last midpoint and distance are
                        // updated after each call. Each step is therefore relative to the previous
                        // event; for example, a distance of 300 after 200 gives a ratio of 1.5.
                        detector.listener.onPointerMove(currentMidPoint.x - lastMidPoint.x, currentMidPoint.y - lastMidPoint.y);
                        lastMidPoint.set(currentMidPoint);
                    }
                    if (detector.listener != null) {
                        detector.listener.onScale(detector.currentDistance / detector.lastDistance);
                        detector.lastDistance = detector.currentDistance;
                    }
                }
                if (detector.isDragging && detector.listener != null) {
                    detector.listener.onPointerDown(event.getX(0), event.getY(0), event.getAction());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (detector.listener != null) {
                    detector.listener.onPointerDown(event.getX(0), event.getY(0), event.getAction());
                }
                if (detector.listener != null) {
                    detector.listener.onGestureEnd();
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!detector.isDragging && detector.enabled) {
                    if (detector.listener != null) {
                        // Tells the hook to drop single-pointer handling before the pinch begins.
                        detector.listener.onPointerDown(0.0f, 0.0f, MotionEvent.ACTION_CANCEL);
                    }
                    // Seeding last and current values from the same event makes the first
                    // two-finger move start from this position and spread.
                    MultiTouchHelper.midPoint(event, lastMidPoint);
                    currentMidPoint.set(lastMidPoint);
                    scaleCenter.set(lastMidPoint);
                    detector.lastDistance = MultiTouchHelper.pointerDistance(event);
                    detector.currentDistance = detector.lastDistance;
                    if (detector.listener != null) {
                        detector.listener.onScaleBegin(scaleCenter.x, scaleCenter.y);
                    }
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (detector.listener != null) {
                    detector.listener.onGestureEnd();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * When disabled, both pinch branches are skipped; single-finger slop detection still runs.
     */
    public final void setScaleTransEnabled(boolean enabled){
        gestureDetector.enabled = enabled;
    }

    public static final class CanvasMatrix {
        public float scale;
        public float transX;
        public float transY;
    }

}
