package androidx.appcompat.app;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/** The parts of AppCompat's delegate that its status-guard insets listener reads and writes. */
public class C_2 {
    /** the action mode view */
    public View x;
    public Rect e0;
    public Rect f0;
    /** the sub-decor */
    public ViewGroup C;
    /** the status guard */
    public View E;
    /** overlay action mode */
    public boolean J;
    public Context m;
}
