package androidx.appcompat.widget;

import android.graphics.Typeface;

/** Told when a font has been loaded. */
public interface p_2 {
    void onFontResolved(Typeface typeface);
}
