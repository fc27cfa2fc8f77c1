package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

/** An action bar drawn by a Toolbar: its decor (which holds the toolbar) and its window callback. */
public class K_2 {
    public Decor a;
    public x_2 b;

    /** The decor toolbar wrapper. */
    public static class Decor {
        public Toolbar a;
    }
}
