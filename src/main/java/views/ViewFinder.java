package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The generated bindings' child lookup, id first. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
