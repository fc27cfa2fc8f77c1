/*
 * Gives typed access to the views of the activity_search layout: search bar and input, back and
 * search buttons, history, trending and tag sections, result lists, a loading animation and a
 * refreshable results area. Both inflate overloads inflate that layout and pass its root to bind,
 * which fetches each child by id through find and passes all of them to the constructor in its
 * parameter order. bind alone wraps a tree inflated elsewhere; the root must be a FrameLayout, and
 * any missing id makes bind throw a NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renritec.wallpapers.R;
import com.skydoves.elasticviews.ElasticImageView;

/** View binding of R.layout.activity_search. */
public final class SearchBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ElasticImageView backButton;
    /**
     * Bound from R.id.frameLayout2; field names here do not always match ids.
     */
    public final FrameLayout resultsFrame;
    public final LinearLayout historyLayout;
    public final LottieAnimationView loadingAnimation;
    /**
     * The same object as rootView: bind passes the cast root itself, not a found child, so no
     * lookup can fail for it.
     */
    public final FrameLayout main;
    public final TextView resultText;
    /**
     * categoryList, colorList and tagList are bound from R.id.recyclerCategories,
     * R.id.recyclerColors and R.id.recyclerTags.
     */
    public final RecyclerView categoryList;
    public final RecyclerView colorList;
    public final RecyclerView tagList;
    public final RecyclerView recyclerView;
    public final ScrollView scrollView;
    public final ElasticImageView searchButton;
    public final LinearLayout searchBar;
    public final EditText searchInput;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearLayout tagsLayout;
    public final LinearLayout trendingLayout;

    public SearchBinding(FrameLayout rootView, ElasticImageView backButton, FrameLayout resultsFrame, LinearLayout historyLayout, LottieAnimationView loadingAnimation, FrameLayout main, TextView resultText, RecyclerView categoryList, RecyclerView colorList, RecyclerView tagList, RecyclerView recyclerView, ScrollView scrollView, ElasticImageView searchButton, LinearLayout searchBar, EditText searchInput, SwipeRefreshLayout swipeRefreshLayout, LinearLayout tagsLayout, LinearLayout trendingLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.resultsFrame = resultsFrame;
        this.historyLayout = historyLayout;
        this.loadingAnimation = loadingAnimation;
        this.main = main;
        this.resultText = resultText;
        this.categoryList = categoryList;
        this.colorList = colorList;
        this.tagList = tagList;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.searchButton = searchButton;
        this.searchBar = searchBar;
        this.searchInput = searchInput;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tagsLayout = tagsLayout;
        this.trendingLayout = trendingLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SearchBinding bind(View rootView) {
        // Arguments are positional and several share a type, so reordering two LinearLayout
        // lookups swaps fields without any error; a lookup whose view has another type than its
        // parameter throws ClassCastException here.
        return new SearchBinding((FrameLayout) rootView,
                find(rootView, R.id.backButton),
                find(rootView, R.id.frameLayout2),
                find(rootView, R.id.historyLayout),
                find(rootView, R.id.loadingAnimation),
                (FrameLayout) rootView,
                find(rootView, R.id.resultText),
                find(rootView, R.id.recyclerCategories),
                find(rootView, R.id.recyclerColors),
                find(rootView, R.id.recyclerTags),
                find(rootView, R.id.recycler_view),
                find(rootView, R.id.scrollView),
                find(rootView, R.id.searchButton),
                find(rootView, R.id.searchBar),
                find(rootView, R.id.searchInput),
                find(rootView, R.id.swipe_refresh_layout),
                find(rootView, R.id.tagsLayout),
                find(rootView, R.id.trendingLayout));
    }

    private static <T extends View> T find(View rootView, int id) {
        // Searches beneath the root's children in child order, so the root never matches and the
        // first match wins.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
