package androidx.appcompat.widget;

import java.lang.reflect.Method;

/** AppCompat ViewUtils' lookup of View.computeFitSystemWindows: whether it was tried, and the method found. */
public final class FitSystemWindowsLookup {
    public static boolean tried;
    public static Method method;
}
