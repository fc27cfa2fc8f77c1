package com.velvovik.internal.consent;

import android.view.View;

import java.lang.ref.WeakReference;

/** A bottom sheet's layout state that its insets listener updates (Material BottomSheetBehavior's). */
public class zv {
    /** insetTop */
    public int i;
    /** gestureInsetBottom */
    public int g;
    /** the sheet view */
    public WeakReference<View> A;
    /** fitToContents */
    public boolean a;
    /** parentHeight */
    public int z;
    /** fitToContentsOffset */
    public int l;
    /** collapsedOffset */
    public int o;
    /** state (4 = collapsed) */
    public int s;
    public int peekHeight;

    /** The peek height, raised to clear the gesture inset. */
    public int a() {
        return Math.max(peekHeight, g);
    }
}
