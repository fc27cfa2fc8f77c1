/*
 * Gives typed access to the views of the fragment_collection layout: an empty-state frame, a
 * RecyclerView and a SwipeRefreshLayout under a ConstraintLayout root. Both inflate overloads
 * inflate that layout and pass its root to bind, which fetches each child by id through find and
 * passes them to the constructor in its parameter order. bind alone wraps a tree inflated
 * elsewhere; a root of another type fails the cast, and a missing id throws NullPointerException.
 */
package databinding;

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

/** View binding of R.layout.fragment_collection. */
public final class RefreshListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout emptyView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public RefreshListBinding(ConstraintLayout rootView, FrameLayout emptyView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RefreshListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the parent only supplies layout params; attachToParent true then
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_collection, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static RefreshListBinding bind(View rootView) {
        return new RefreshListBinding((ConstraintLayout) rootView,
                find(rootView, R.id.emptyView),
                find(rootView, R.id.recycler_view),
                find(rootView, R.id.swipe_refresh_layout));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
