/*
 * Binds the home layout, a FrameLayout holding a TabLayout and a ViewPager2, as typed fields.
 * inflate creates the tree and hands it to bind; bind casts the root and resolves both children
 * through find, which throws when either id is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.renritec.wallpapers.R;

/** View binding of R.layout.fragment_home. */
public final class TabsViewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabsViewBinding(FrameLayout rootView, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment.
     */
    public static TabsViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only lends layout params during inflation; addView runs afterwards when
     * attachToParent is true.
     */
    public static TabsViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static TabsViewBinding bind(View rootView) {
        // The root must be a FrameLayout, or the cast fails before any child is looked up.
        return new TabsViewBinding((FrameLayout) rootView,
                find(rootView, R.id.tabLayout),
                find(rootView, R.id.viewPager));
    }

    /**
     * A null lookup turns into an exception naming the missing id's resource entry.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
