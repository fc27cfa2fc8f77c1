/*
 * Gives the Pro screen typed fields for its plan radio buttons, lifetime price, texts, icon and
 * purchase button, all found in the Pro layout. inflate builds the layout and passes the root to
 * bind. bind finds each child by id and throws a NullPointerException naming the first one
 * missing. Several fields do not share their view's id name, so check bind before renaming or
 * moving a view.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.renritec.wallpapers.R;

/** View binding of R.layout.activity_pro. */
public final class ProBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Found under R.id.continueButton.
     */
    public final MaterialButton purchaseButton;
    /**
     * Found under R.id.features.
     */
    public final LinearLayout slideContainer;
    public final MaterialRadioButton lifetimePlan;
    public final TextView lifetimePrice;
    /**
     * The same object as rootView.
     */
    public final FrameLayout main;
    public final MaterialRadioButton monthlyPlan;
    public final TextView privacyText;
    /**
     * slideIcon and slideText are found under R.id.proIcon and R.id.proText.
     */
    public final ImageView slideIcon;
    public final TextView slideText;
    /**
     * Found under R.id.termsText.
     */
    public final TextView disclaimerText;
    public final MaterialRadioButton yearlyPlan;

    public ProBinding(FrameLayout rootView, MaterialButton purchaseButton, LinearLayout slideContainer, MaterialRadioButton lifetimePlan, TextView lifetimePrice, FrameLayout main, MaterialRadioButton monthlyPlan, TextView privacyText, ImageView slideIcon, TextView slideText, TextView disclaimerText, MaterialRadioButton yearlyPlan) {
        this.rootView = rootView;
        this.purchaseButton = purchaseButton;
        this.slideContainer = slideContainer;
        this.lifetimePlan = lifetimePlan;
        this.lifetimePrice = lifetimePrice;
        this.main = main;
        this.monthlyPlan = monthlyPlan;
        this.privacyText = privacyText;
        this.slideIcon = slideIcon;
        this.slideText = slideText;
        this.disclaimerText = disclaimerText;
        this.yearlyPlan = yearlyPlan;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ProBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added, so bind receives the inflated root
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_pro, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ProBinding bind(View rootView) {
        // The arguments must follow the constructor's order. There are three MaterialRadioButtons
        // and four TextViews, so swapping two arguments of the same type still compiles but binds
        // the wrong views.
        return new ProBinding((FrameLayout) rootView,
                find(rootView, R.id.continueButton),
                find(rootView, R.id.features),
                find(rootView, R.id.lifetimePlan),
                find(rootView, R.id.lifetimePrice),
                (FrameLayout) rootView,
                find(rootView, R.id.monthlyPlan),
                find(rootView, R.id.privacyText),
                find(rootView, R.id.proIcon),
                find(rootView, R.id.proText),
                find(rootView, R.id.termsText),
                find(rootView, R.id.yearlyPlan));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        // A missing id stops binding here; a view of the wrong class fails instead with
        // ClassCastException in bind.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
