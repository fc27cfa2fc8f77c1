/*
 * Gives the preview screen its card and image views, found inside the root FrameLayout of the
 * preview layout. bind throws a NullPointerException if either view is missing. The root also
 * serves as container, so no separate lookup is needed for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renritec.wallpapers.R;

/** View binding of R.layout.activity_preview. */
public final class PreviewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MaterialCardView cardView;
    public final FrameLayout container;
    public final ImageView image;

    public PreviewBinding(FrameLayout rootView, MaterialCardView cardView, FrameLayout container, ImageView image) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.container = container;
        this.image = image;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added, so bind receives the inflated root
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_preview, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PreviewBinding bind(View rootView) {
        // id is set before each lookup, so the single throw below names whichever view was missing
        // first. For example, if the card is found but the image is not, the message names
        // R.id.image.
        int id = R.id.cardView;
        MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                // The root FrameLayout is passed twice, as rootView and as container.
                return new PreviewBinding((FrameLayout) rootView, cardView, (FrameLayout) rootView, image);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
