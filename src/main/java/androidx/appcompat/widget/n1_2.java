package androidx.appcompat.widget;

import java.lang.reflect.Method;

/** AppCompat ViewUtils' lookup of View.computeFitSystemWindows: tried (a), and found (b). */
public final class n1_2 {
    public static boolean a;
    public static Method b;
}
