/*
 * Gives a list screen typed fields for the favourites layout: the empty-state frame, the content
 * frame, and the RecyclerView inside a SwipeRefreshLayout. inflate builds the layout and may add
 * it to a parent, then bind finds the four required children by id. Binding fails with a
 * NullPointerException naming the first missing view, so a layout change must keep every one of
 * these ids.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renritec.wallpapers.R;

/** View binding of R.layout.fragment_favorite. */
public final class DetailListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Found under R.id.emptyView.
     */
    public final FrameLayout emptyStateView;
    /**
     * Found under R.id.layoutContent.
     */
    public final FrameLayout contentView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public DetailListBinding(ConstraintLayout rootView, FrameLayout emptyStateView, FrameLayout contentView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.emptyStateView = emptyStateView;
        this.contentView = contentView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DetailListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added, so bind gets the layout's root instead
        // of the parent.
        View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DetailListBinding bind(View rootView) {
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new DetailListBinding((ConstraintLayout) rootView,
                find(rootView, R.id.emptyView),
                find(rootView, R.id.layoutContent),
                find(rootView, R.id.recycler_view),
                find(rootView, R.id.swipe_refresh_layout));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        // A missing id ends binding here, before the constructor runs.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
