/*
 * Inflates or binds R.layout.activity_collection and keeps typed references to its views.
 * inflate() always inflates unattached and then calls bind(), which looks each required ID up with
 * find() and passes the views to the constructor by position.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renritec.wallpapers.R;
import com.skydoves.elasticviews.ElasticImageView;
import com.skydoves.transformationlayout.TransformationLayout;

/** View binding of R.layout.activity_collection. */
public final class ActivityCollectionBinding implements ViewBinding {
    private final TransformationLayout rootView;
    public final ElasticImageView btnClose;
    public final TextView tvCategory;
    public final RecyclerView rvWallpapers;
    public final ElasticImageView btnLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final View limitExceededLayout;

    public ActivityCollectionBinding(TransformationLayout rootView, ElasticImageView btnClose, TextView tvCategory, RecyclerView rvWallpapers, ElasticImageView btnLayout, SwipeRefreshLayout swipeRefreshLayout, View limitExceededLayout) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvCategory = tvCategory;
        this.rvWallpapers = rvWallpapers;
        this.btnLayout = btnLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.limitExceededLayout = limitExceededLayout;
    }

    @Override
    public TransformationLayout getRoot() {
        return rootView;
    }

    public static ActivityCollectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToParent false and adding afterwards still lets parent supply layout
     * params; attachToParent true needs a non-null parent, or addView throws a
     * NullPointerException.
     */
    public static ActivityCollectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_collection, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The root must be a TransformationLayout or the cast throws. Arguments go by position, not
     * name: btnClose gets backButton, tvCategory titleText, rvWallpapers recycler_view and
     * btnLayout searchButton.
     */
    public static ActivityCollectionBinding bind(View rootView) {
        return new ActivityCollectionBinding((TransformationLayout) rootView,
                find(rootView, R.id.backButton),
                find(rootView, R.id.titleText),
                find(rootView, R.id.recycler_view),
                find(rootView, R.id.searchButton),
                find(rootView, R.id.swipe_refresh_layout),
                find(rootView, R.id.limit_exceeded_layout));
    }

    /**
     * Any missing ID throws a NullPointerException naming the resource, so a layout without one of
     * these views fails in bind(). T is inferred from the constructor parameter, so a view of
     * another class fails there with a ClassCastException.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
