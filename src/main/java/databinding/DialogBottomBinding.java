/*
 * Gives typed access to the two MaterialButtons of the dialog_bottom layout under its LinearLayout
 * root. Both inflate overloads inflate the layout and pass its root to bind, which fetches each
 * button through find; bind alone wraps a tree inflated elsewhere, and a root of another type
 * makes the cast throw ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renritec.wallpapers.R;

/** View binding of R.layout.dialog_bottom. */
public final class DialogBottomBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton actionButton;
    public final MaterialButton cancelButton;

    public DialogBottomBinding(LinearLayout rootView, MaterialButton actionButton, MaterialButton cancelButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; the view is added by hand afterwards, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_bottom, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogBottomBinding bind(View rootView) {
        return new DialogBottomBinding((LinearLayout) rootView,
                find(rootView, R.id.actionButton),
                find(rootView, R.id.cancelButton));
    }

    private static <T extends View> T find(View rootView, int id) {
        // Searches the subtrees of the root's children in child order, so the root itself never
        // matches and the first match wins.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
