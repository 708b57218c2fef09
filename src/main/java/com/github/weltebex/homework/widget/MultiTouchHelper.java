/*
 * Holds the state for tracking touch gestures (down point, scale center, current and last
 * midpoints and finger distances, a drag flag, the system touch slop) along with a GestureListener
 * callback interface for pointer-down, move, scale and gesture-end events. The two static helpers
 * read pointers 0 and 1 of a MotionEvent to give the distance between the fingers and their
 * midpoint.
 */
package com.github.weltebex.homework.widget;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class MultiTouchHelper {

        public final PointF downPoint = new PointF();

        public final PointF scaleCenter = new PointF();

        public final PointF currentMidPoint = new PointF();

        public final PointF lastMidPoint = new PointF();

        /**
         * The system's scaled touch slop in px for this context, read once at construction.
         */
        public final int touchSlop;

        public boolean enabled = true;

        public GestureListener listener;

        public boolean isDragging;

        public float lastDistance;

        public float currentDistance;

        public MultiTouchHelper(Context context) {
                this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        /**
         * Reads pointer index 1, so the event must carry at least two pointers; e.g. fingers at
         * (0,0) and (3,4) give 5.
         */
        public static float pointerDistance(MotionEvent event) {
                float x = (event.getX(0) - event.getX(1));
                float y = (event.getY(0) - event.getY(1));
                return Math.abs((float) Math.sqrt((x * x) + (y * y)));
        }

        /**
         * Writes into outPoint instead of returning a new point; same two-pointer rule as
         * pointerDistance.
         */
        public static void midPoint(MotionEvent event, PointF outPoint) {
                outPoint.x = ((event.getX(0) + event.getX(1)) / 2);
                outPoint.y = ((event.getY(0) + event.getY(1)) / 2);
        }

        public interface GestureListener {
                public void onGestureEnd();

                public void onScaleBegin(float focusX, float focusY);

                public void onScale(float scaleFactor);

                /**
                 * Same signature as ImageScaleView.onPointerDown, where action code 0 picks
                 * handles and 2 drags them.
                 */
                public void onPointerDown(float viewX, float viewY, int actionCode);

                public void onPointerMove(float viewX, float viewY);
        }

}
