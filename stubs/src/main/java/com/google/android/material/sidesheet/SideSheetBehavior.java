// Stand-in for material's SideSheetBehavior (material 1.4.0 has no sidesheet package), holding only
// what ActionRunnable kind 6 uses: the sheet's state (h), its ViewDragHelper (i), setStateInternal (t)
// and the state settling tracker (c_2), which re-posts the settling step on the sheet view each
// animation frame while the ViewDragHelper still moves it.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import app.tasks.ActionRunnable;

public class SideSheetBehavior<V extends View> {
    private final V view;
    public ViewDragHelper i;
    public int h;

    public SideSheetBehavior(V view) {
        this.view = view;
    }

    /**
     * Only the state is stored here; material's setStateInternal also notifies the registered
     * callbacks and updates the sheet's accessibility actions.
     */
    public void t(int state) {
        h = state;
    }

    public class c_2 {
        public final SideSheetBehavior<V> this$0 = SideSheetBehavior.this;
        public int a;
        public boolean b;

        public void a(int targetState) {
            a = targetState;
            if (!b) {
                ViewCompat.postOnAnimation(view, new ActionRunnable(6, this));
                b = true;
            }
        }
    }
}
