/*
 * Gives typed access to the views of the activity_settings layout under a CoordinatorLayout root:
 * account and profile views, theme choices, the pro banner with its price, and rows such as about,
 * rate, share, privacy, contact and version. Both inflate overloads inflate that layout and pass
 * its root to bind, which fetches each child by id through find and hands all of them to the
 * constructor in its parameter order. bind alone wraps a tree inflated elsewhere; the root must be
 * a CoordinatorLayout, and any missing id stops bind with a NullPointerException naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.renritec.wallpapers.R;
import com.skydoves.elasticviews.ElasticImageView;

/** View binding of R.layout.activity_settings. */
public final class SettingsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final LinearLayout aboutLayout;
    public final ElasticImageView backButton;
    /**
     * accountCard is bound from R.id.cardView3 and themeCard from R.id.cardView5, so the ids alone
     * do not tell them apart.
     */
    public final MaterialCardView accountCard;
    public final MaterialCardView themeCard;
    public final LinearLayout darkTheme;
    public final TextView emailText;
    public final LinearLayout featuresLayout;
    public final MaterialButton goProButton;
    /**
     * proBanner, proCard and priceText come from R.id.lifetimeLayout, R.id.lifetimeCard and
     * R.id.lifetimePrice; featuresLayout comes from R.id.features.
     */
    public final ConstraintLayout proBanner;
    public final MaterialCardView proCard;
    public final TextView priceText;
    public final ElasticImageView logoutButton;
    public final LinearLayout lightTheme;
    public final LinearLayout autoTheme;
    /**
     * The same object as rootView: bind passes the cast root itself here, so no lookup is made for
     * it.
     */
    public final CoordinatorLayout main;
    public final LinearLayout moreApps;
    public final TextView nameText;
    public final TextView themeText;
    public final ImageView proIcon;
    public final TextView proText;
    public final ImageView profileImage;
    public final LinearLayout rateLayout;
    public final LinearLayout shareLayout;
    public final LinearLayout privacyLayout;
    public final LinearLayout contactLayout;
    public final LinearLayout signInLayout;
    public final ScrollView scrollView;
    public final ElasticImageView searchButton;
    /**
     * Typed as plain View, so bind accepts whatever view type R.id.profileGroup has and callers
     * get only View methods on it.
     */
    public final View profileGroup;
    public final LinearLayout versionLayout;

    public SettingsBinding(CoordinatorLayout rootView, LinearLayout aboutLayout, ElasticImageView backButton, MaterialCardView accountCard, MaterialCardView themeCard, LinearLayout darkTheme, TextView emailText, LinearLayout featuresLayout, MaterialButton goProButton, ConstraintLayout proBanner, MaterialCardView proCard, TextView priceText, ElasticImageView logoutButton, LinearLayout lightTheme, LinearLayout autoTheme, CoordinatorLayout main, LinearLayout moreApps, TextView nameText, TextView themeText, ImageView proIcon, TextView proText, ImageView profileImage, LinearLayout rateLayout, LinearLayout shareLayout, LinearLayout privacyLayout, LinearLayout contactLayout, LinearLayout signInLayout, ScrollView scrollView, ElasticImageView searchButton, View profileGroup, LinearLayout versionLayout) {
        this.rootView = rootView;
        this.aboutLayout = aboutLayout;
        this.backButton = backButton;
        this.accountCard = accountCard;
        this.themeCard = themeCard;
        this.darkTheme = darkTheme;
        this.emailText = emailText;
        this.featuresLayout = featuresLayout;
        this.goProButton = goProButton;
        this.proBanner = proBanner;
        this.proCard = proCard;
        this.priceText = priceText;
        this.logoutButton = logoutButton;
        this.lightTheme = lightTheme;
        this.autoTheme = autoTheme;
        this.main = main;
        this.moreApps = moreApps;
        this.nameText = nameText;
        this.themeText = themeText;
        this.proIcon = proIcon;
        this.proText = proText;
        this.profileImage = profileImage;
        this.rateLayout = rateLayout;
        this.shareLayout = shareLayout;
        this.privacyLayout = privacyLayout;
        this.contactLayout = contactLayout;
        this.signInLayout = signInLayout;
        this.scrollView = scrollView;
        this.searchButton = searchButton;
        this.profileGroup = profileGroup;
        this.versionLayout = versionLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the layout params written on the root in XML are not applied.
        return inflate(inflater, null, false);
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only supplies layout params; attachToParent true needs
        // a non-null parent for the later addView.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SettingsBinding bind(View rootView) {
        // Arguments are positional: the constructor's many LinearLayout and TextView parameters
        // accept each other's lookups silently, so an order change swaps fields without error,
        // while a view whose type differs from its parameter throws ClassCastException here. Java
        // evaluates them left to right, so the first missing id in this list is the one reported.
        return new SettingsBinding((CoordinatorLayout) rootView,
                find(rootView, R.id.aboutLayout),
                find(rootView, R.id.backButton),
                find(rootView, R.id.cardView3),
                find(rootView, R.id.cardView5),
                find(rootView, R.id.darkTheme),
                find(rootView, R.id.emailText),
                find(rootView, R.id.features),
                find(rootView, R.id.goProButton),
                find(rootView, R.id.lifetimeLayout),
                find(rootView, R.id.lifetimeCard),
                find(rootView, R.id.lifetimePrice),
                find(rootView, R.id.logoutButton),
                find(rootView, R.id.lightTheme),
                find(rootView, R.id.autoTheme),
                (CoordinatorLayout) rootView,
                find(rootView, R.id.moreApps),
                find(rootView, R.id.nameText),
                find(rootView, R.id.themeText),
                find(rootView, R.id.proIcon),
                find(rootView, R.id.proText),
                find(rootView, R.id.profileImage),
                find(rootView, R.id.rateLayout),
                find(rootView, R.id.shareLayout),
                find(rootView, R.id.privacyLayout),
                find(rootView, R.id.contactLayout),
                find(rootView, R.id.signInLayout),
                find(rootView, R.id.scrollView),
                find(rootView, R.id.searchButton),
                find(rootView, R.id.profileGroup),
                find(rootView, R.id.versionLayout));
    }

    private static <T extends View> T find(View rootView, int id) {
        // Searches beneath the root's children in child order, so the root itself never matches
        // and the first match wins.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
