/*
 * Binds the premium sheet layout: a feature text, upgrade and watch-ad buttons and a progress bar
 * become typed fields. inflate creates the view tree and delegates to bind, which casts the root
 * to LinearLayout and resolves every child with find. A layout lacking any of the four ids makes
 * binding throw instead of leaving a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renritec.wallpapers.R;

/** View binding of R.layout.fragment_premium_sheet. */
public final class PremiumSheetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView featureText;
    public final MaterialButton upgradeButton;
    public final MaterialButton watchAdButton;
    public final ProgressBar progress;

    public PremiumSheetBinding(LinearLayout rootView, TextView featureText, MaterialButton upgradeButton, MaterialButton watchAdButton, ProgressBar progress) {
        this.rootView = rootView;
        this.featureText = featureText;
        this.upgradeButton = upgradeButton;
        this.watchAdButton = watchAdButton;
        this.progress = progress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent or attachment; the caller places getRoot itself.
     */
    public static PremiumSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done with addView after inflation, not by the inflater, so the same path serves
     * both attach choices.
     */
    public static PremiumSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_premium_sheet, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PremiumSheetBinding bind(View rootView) {
        // Children are resolved in argument order, so the first missing id is the one reported;
        // featureText comes from id features.
        return new PremiumSheetBinding((LinearLayout) rootView,
                find(rootView, R.id.features),
                find(rootView, R.id.upgradeButton),
                find(rootView, R.id.watchAdButton),
                find(rootView, R.id.progress));
    }

    /**
     * Throws NullPointerException carrying the id's resource name, e.g. the name of progress when
     * the layout has no progress bar.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
