/*
 * Gives each tab item typed fields for its icon container, icon image and label, found in the tab
 * item layout. This is a typed holder for one inflated tab. inflate creates the view and may add
 * it to a parent, then bind looks up the three children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renritec.wallpapers.R;

/** View binding of R.layout.item_tab. */
public final class TabItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout iconContainer;
    public final ImageView imgIcon;
    public final TextView tvLabel;

    public TabItemBinding(LinearLayout rootView, FrameLayout iconContainer, ImageView imgIcon, TextView tvLabel) {
        this.rootView = rootView;
        this.iconContainer = iconContainer;
        this.imgIcon = imgIcon;
        this.tvLabel = tvLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TabItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added, so bind receives the item's own root;
        // otherwise it would get the parent instead.
        View root = inflater.inflate(R.layout.item_tab, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static TabItemBinding bind(View rootView) {
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new TabItemBinding((LinearLayout) rootView,
                find(rootView, R.id.iconContainer),
                find(rootView, R.id.imgIcon),
                find(rootView, R.id.tvLabel));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        // A missing child stops binding with a NullPointerException naming its resource.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
