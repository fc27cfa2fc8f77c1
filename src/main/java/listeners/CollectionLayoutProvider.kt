/*
 * Supplies a value on demand for the collection screen, with the type code choosing what happens.
 * Code 0 inflates the collection layout, checks its required child views one by one in a fixed
 * order, and returns them wrapped in an ActivityCollectionBinding. Any other code starts the pro
 * screen instead and returns Unit. Since the return type is Any, callers must know which code they
 * passed and cast the result.
 */
package listeners

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import androidx.viewbinding.ViewBindings
import com.skydoves.elasticviews.ElasticImageView
import com.skydoves.transformationlayout.TransformationLayout
import com.renritec.wallpapers.R
import com.renritec.wallpapers.main.CollectionActivity
import com.renritec.wallpapers.main.ProActivity
import databinding.ActivityCollectionBinding

class CollectionLayoutProvider(
    private val activity: CollectionActivity,
    private val type: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> {
                // Inflates with no parent and attachToRoot false, so the root is returned on its
                // own and the activity must still set it as its content view.
                val root = activity.layoutInflater.inflate(R.layout.activity_collection, null, false)
                // Each lookup records its id so the first missing view can be reported.
                var missingId = R.id.backButton
                // Each lookup searches the root's descendants and yields null when the id is
                // absent, and every later lookup runs only if this one succeeded.
                val backButton = ViewBindings.findChildViewById<View>(root, R.id.backButton) as ElasticImageView?
                if (backButton != null) {
                    missingId = R.id.titleText
                    val titleText = ViewBindings.findChildViewById<View>(root, R.id.titleText) as TextView?
                    if (titleText != null) {
                        missingId = R.id.content_layout
                        // The content layout has to exist for the binding to be built, but it is
                        // not passed into the binding.
                        val contentLayout = ViewBindings.findChildViewById<View>(root, R.id.content_layout) as CoordinatorLayout?
                        if (contentLayout != null) {
                            missingId = R.id.recycler_view
                            val recyclerView = ViewBindings.findChildViewById<View>(root, R.id.recycler_view) as RecyclerView?
                            if (recyclerView != null) {
                                missingId = R.id.searchButton
                                val searchButton = ViewBindings.findChildViewById<View>(root, R.id.searchButton) as ElasticImageView?
                                if (searchButton != null) {
                                    missingId = R.id.swipe_refresh_layout
                                    val swipeRefresh = ViewBindings.findChildViewById<View>(root, R.id.swipe_refresh_layout) as SwipeRefreshLayout?
                                    if (swipeRefresh != null) {
                                        missingId = R.id.limit_exceeded_layout
                                        // This view is kept as a plain View with no cast, so only
                                        // its presence is checked.
                                        val limitExceededLayout = ViewBindings.findChildViewById<View>(root, R.id.limit_exceeded_layout)
                                        if (limitExceededLayout != null) {
                                            // Casting the root assumes the layout's top element is
                                            // a TransformationLayout; any other root type throws
                                            // ClassCastException here.
                                            val rootLayout = root as TransformationLayout
                                            return ActivityCollectionBinding(
                                                rootLayout,
                                                backButton,
                                                titleText,
                                                recyclerView,
                                                searchButton,
                                                swipeRefresh,
                                                limitExceededLayout
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // missingId holds the id of the first lookup that returned null; for example, if
                // the recycler view is absent, the message names recycler_view by its full
                // resource name.
                val resourceName = root.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> {
                // startActivity returns Unit, so that becomes this branch's result.
                activity.startActivity(Intent(activity, ProActivity::class.java))
            }
        }
    }
}
