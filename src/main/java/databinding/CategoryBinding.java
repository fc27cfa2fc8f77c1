/*
 * Gives typed access to the views of the fragment_category layout. Both inflate overloads build
 * the view tree and pass its root to bind, which fetches each child through find and hands them to
 * the constructor; bind alone wraps a tree inflated elsewhere. A missing required id makes bind
 * throw a NullPointerException naming that resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renritec.wallpapers.R;

/** View binding of R.layout.fragment_category. */
public final class CategoryBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout header;
    public final RecyclerView colorList;
    public final RecyclerView recyclerView;

    public CategoryBinding(FrameLayout rootView, FrameLayout header, RecyclerView colorList, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.header = header;
        this.colorList = colorList;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static CategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attaching so the parent still supplies layout params;
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_category, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CategoryBinding bind(View rootView) {
        // header is bound from R.id.frameLayout and colorList from R.id.recyclerColors, so field
        // names and ids differ.
        return new CategoryBinding((FrameLayout) rootView,
                find(rootView, R.id.frameLayout),
                find(rootView, R.id.recyclerColors),
                find(rootView, R.id.recycler_view));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
