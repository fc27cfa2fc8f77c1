package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/** An action bar drawn by a Toolbar: its decor (which holds the toolbar) and its window callback. */
public class ToolbarActionBarParts {
    public Decor decorToolbar;
    public Window.Callback windowCallback;

    /** The decor toolbar wrapper. */
    public static class Decor {
        public Toolbar toolbar;
    }
}
