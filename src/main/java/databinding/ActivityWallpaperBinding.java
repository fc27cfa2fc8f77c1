/*
 * Inflates or binds R.layout.activity_wallpaper and keeps typed references to its views. inflate()
 * inflates unattached and then calls bind(); bind() looks up 24 required IDs with find() and hands
 * them, with the root, to the constructor by position. The root view fills two of its 26
 * parameters.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renritec.wallpapers.R;
import com.skydoves.transformationlayout.TransformationLayout;

/** View binding of R.layout.activity_wallpaper. */
public final class ActivityWallpaperBinding implements ViewBinding {
    /**
     * The root, returned by getRoot(); bind() also passes the same object as coordinator.
     */
    private final CoordinatorLayout rootView;
    public final LinearLayout bottomBar;
    public final TextView categoryText;
    public final RecyclerView colorList;
    public final ConstraintLayout contentLayout;
    /**
     * Not looked up by ID: bind() passes the root itself here, so after bind() coordinator is the
     * same object as getRoot().
     */
    public final CoordinatorLayout coordinator;
    public final TextView countText;
    public final TextView descriptionText;
    public final ImageView dislikeButton;
    /**
     * downloadButton, favoriteButton and shareButton are MaterialButtons while likeButton and
     * dislikeButton are plain ImageViews; each field's declared type is the cast bind() applies.
     */
    public final MaterialButton downloadButton;
    public final MaterialButton favoriteButton;
    public final ImageView likeButton;
    public final LinearLayout likeLayout;
    /**
     * loadMoreView, loadingView and progress are separate ProgressBars from three IDs, so each
     * must exist in the layout.
     */
    public final ProgressBar loadMoreView;
    public final ProgressBar loadingView;
    public final ProgressBar progress;
    public final RecyclerView relatedList;
    public final TextView resolutionText;
    public final ScrollView scrollView;
    public final ImageView secondaryImage;
    public final MaterialButton shareButton;
    public final TextView sizeText;
    public final ImageView thumbnailView;
    public final TextView titleText;
    /**
     * Found by ID under the coordinator root, unlike the collection layout whose root is itself a
     * TransformationLayout.
     */
    public final TransformationLayout transitionView;
    public final ImageView wallpaperImage;

    /**
     * Stores each argument as given, with no null checks; bind() is the path that guarantees every
     * view exists.
     */
    public ActivityWallpaperBinding(CoordinatorLayout rootView, LinearLayout bottomBar, TextView categoryText, RecyclerView colorList, ConstraintLayout contentLayout, CoordinatorLayout coordinator, TextView countText, TextView descriptionText, ImageView dislikeButton, MaterialButton downloadButton, MaterialButton favoriteButton, ImageView likeButton, LinearLayout likeLayout, ProgressBar loadMoreView, ProgressBar loadingView, ProgressBar progress, RecyclerView relatedList, TextView resolutionText, ScrollView scrollView, ImageView secondaryImage, MaterialButton shareButton, TextView sizeText, ImageView thumbnailView, TextView titleText, TransformationLayout transitionView, ImageView wallpaperImage) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.categoryText = categoryText;
        this.colorList = colorList;
        this.contentLayout = contentLayout;
        this.coordinator = coordinator;
        this.countText = countText;
        this.descriptionText = descriptionText;
        this.dislikeButton = dislikeButton;
        this.downloadButton = downloadButton;
        this.favoriteButton = favoriteButton;
        this.likeButton = likeButton;
        this.likeLayout = likeLayout;
        this.loadMoreView = loadMoreView;
        this.loadingView = loadingView;
        this.progress = progress;
        this.relatedList = relatedList;
        this.resolutionText = resolutionText;
        this.scrollView = scrollView;
        this.secondaryImage = secondaryImage;
        this.shareButton = shareButton;
        this.sizeText = sizeText;
        this.thumbnailView = thumbnailView;
        this.titleText = titleText;
        this.transitionView = transitionView;
        this.wallpaperImage = wallpaperImage;
    }

    /**
     * Narrows ViewBinding's View return type to CoordinatorLayout, so callers need no cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
     * attached.
     */
    public static ActivityWallpaperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent false, then adds the root itself when asked; a true flag
     * with a null parent throws NullPointerException at addView.
     */
    public static ActivityWallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wallpaper, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The cast makes a root that is not a CoordinatorLayout throw ClassCastException. Argument
     * order must follow the constructor, since the contentLayout and coordinator slots are
     * adjacent and the root fills the coordinator one.
     */
    public static ActivityWallpaperBinding bind(View rootView) {
        return new ActivityWallpaperBinding((CoordinatorLayout) rootView,
                find(rootView, R.id.bottomBar),
                find(rootView, R.id.categoryText),
                find(rootView, R.id.colorList),
                find(rootView, R.id.contentLayout),
                (CoordinatorLayout) rootView,
                find(rootView, R.id.countText),
                find(rootView, R.id.descriptionText),
                find(rootView, R.id.dislikeButton),
                find(rootView, R.id.downloadButton),
                find(rootView, R.id.favoriteButton),
                find(rootView, R.id.likeButton),
                find(rootView, R.id.likeLayout),
                find(rootView, R.id.loadMoreView),
                find(rootView, R.id.loadingView),
                find(rootView, R.id.progress),
                find(rootView, R.id.relatedList),
                find(rootView, R.id.resolutionText),
                find(rootView, R.id.scrollView),
                find(rootView, R.id.secondaryImage),
                find(rootView, R.id.shareButton),
                find(rootView, R.id.sizeText),
                find(rootView, R.id.thumbnailView),
                find(rootView, R.id.titleText),
                find(rootView, R.id.transitionView),
                find(rootView, R.id.wallpaperImage));
    }

    /**
     * A missing ID throws NullPointerException with the resource name, so binding stops at the
     * first absent view in argument order; the return type is inferred from the matching
     * constructor parameter, so a view of the wrong class fails with ClassCastException at the
     * call.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
