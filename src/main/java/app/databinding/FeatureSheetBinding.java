/*
 * Holds the views of the premium-feature sheet as typed fields, so callers skip id lookups.
 * inflate builds the layout and passes its root to bind, which casts the root to LinearLayout and
 * fetches each child through find. One missing id stops binding with an exception, and the fields
 * never change after construction, so each instance matches one inflated tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renritec.wallpapers.R;

/** View binding of R.layout.fragment_premium_feature. */
public final class FeatureSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView featureText;
    public final ImageView image;
    public final MaterialButton actionButton;
    public final TextView title;

    public FeatureSheetBinding(LinearLayout rootView, TextView featureText, ImageView image, MaterialButton actionButton, TextView title) {
        this.rootView = rootView;
        this.featureText = featureText;
        this.image = image;
        this.actionButton = actionButton;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and stays detached until the
     * caller adds it.
     */
    public static FeatureSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to inflate only so it can supply layout params; attaching happens here,
     * and only when asked.
     */
    public static FeatureSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_premium_feature, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FeatureSheetBinding bind(View rootView) {
        // featureText is read from id features and image from id imageView, so field names and ids
        // differ.
        return new FeatureSheetBinding((LinearLayout) rootView,
                find(rootView, R.id.features),
                find(rootView, R.id.imageView),
                find(rootView, R.id.actionButton),
                find(rootView, R.id.title));
    }

    /**
     * Looks the id up among the root's descendants; if it is absent the exception names the id's
     * resource entry rather than its number.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
