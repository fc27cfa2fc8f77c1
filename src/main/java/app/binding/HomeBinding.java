/*
 * Gives the home screen typed fields for the views of the home layout, so it can use them without
 * looking each one up again. inflate builds the layout and may add it to a parent, then passes the
 * root to bind. bind finds each required child by id and feeds it to the constructor. If any view
 * is missing, binding stops with a NullPointerException that names that view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.renritec.wallpapers.R;
import com.skydoves.elasticviews.ElasticImageView;

/** View binding of R.layout.activity_home. */
public final class HomeBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final TextView loginButton;
    public final LinearLayout tabContainer;
    /**
     * This is the same object as rootView, because bind passes the root for both.
     */
    public final CoordinatorLayout coordinator;
    public final BottomAppBar appBar;
    public final LottieAnimationView premiumButton;
    public final ElasticImageView profileImage;
    public final ElasticImageView searchButton;
    public final View profileGroup;
    public final ViewPager2 viewPager;

    public HomeBinding(CoordinatorLayout rootView, TextView loginButton, LinearLayout tabContainer, CoordinatorLayout coordinator, BottomAppBar appBar, LottieAnimationView premiumButton, ElasticImageView profileImage, ElasticImageView searchButton, View profileGroup, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.tabContainer = tabContainer;
        this.coordinator = coordinator;
        this.appBar = appBar;
        this.premiumButton = premiumButton;
        this.profileImage = profileImage;
        this.searchButton = searchButton;
        this.profileGroup = profileGroup;
        this.viewPager = viewPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added afterwards because inflate with attach true
        // returns the parent, while bind needs the layout's own root.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        // parent must be non-null when attachToParent is true; the one-argument overload passes
        // false, so it never reaches addView.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static HomeBinding bind(View rootView) {
        // The casts assume the layout's root is a CoordinatorLayout; any other root type throws
        // ClassCastException here.
        return new HomeBinding((CoordinatorLayout) rootView,
                find(rootView, R.id.loginButton),
                find(rootView, R.id.tabContainer),
                (CoordinatorLayout) rootView,
                find(rootView, R.id.bottomAppBar),
                find(rootView, R.id.premiumButton),
                find(rootView, R.id.profileImage),
                find(rootView, R.id.searchButton),
                find(rootView, R.id.profileGroup),
                find(rootView, R.id.view_pager));
    }

    private static <T extends View> T find(View rootView, int id) {
        // The generic result is unchecked, so a view of the wrong class does not fail here; it
        // fails with ClassCastException at its argument position in bind.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the numeric id into its full resource name, so the message
            // shows which view the layout lacks.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
