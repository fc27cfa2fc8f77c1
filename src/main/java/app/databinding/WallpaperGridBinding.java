/*
 * Binds the wallpaper grid layout: a FrameLayout root with a RecyclerView and a
 * SwipeRefreshLayout, exposed as fields. inflate produces the tree and calls bind, which casts the
 * root and fetches the two children via find. Fields are final, so a rebuilt layout needs a new
 * binding instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renritec.wallpapers.R;

/** View binding of R.layout.fragment_wallpapers. */
public final class WallpaperGridBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public WallpaperGridBinding(FrameLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent, leaving placement to the caller.
     */
    public static WallpaperGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false so the parent can give layout params, then adds the root only on
     * request.
     */
    public static WallpaperGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wallpapers, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static WallpaperGridBinding bind(View rootView) {
        // recyclerView comes from id recycler_view and swipeRefresh from id swipe_refresh_layout.
        return new WallpaperGridBinding((FrameLayout) rootView,
                find(rootView, R.id.recycler_view),
                find(rootView, R.id.swipe_refresh_layout));
    }

    /**
     * Any absent id ends binding with an exception that names the id, so a layout change shows up
     * at bind time.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
