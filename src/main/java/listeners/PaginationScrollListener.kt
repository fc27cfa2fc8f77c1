/*
 * Loads the next page of wallpapers when the collection grid is scrolled to its last item. It
 * reads the activity's loadPending flag, adapter and last response, and sets loadPending before it
 * starts a load so that later scroll events are ignored until that flag is cleared. If a response
 * already exists, its next page URL is fetched, and nothing is fetched when that URL is null. If
 * there is no response yet, the activity's initial load runs instead.
 */
package listeners

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renritec.wallpapers.data.response.WallpaperResponse
import com.renritec.wallpapers.main.CollectionActivity
import app.util.MultiTypeHandler
import networking.Networking
import app.handlers.CallbackAdapter

class PaginationScrollListener(
    private val activity: CollectionActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as GridLayoutManager

        // Skipping here stops repeated scroll callbacks from starting the same page load several
        // times.
        if (activity.loadPending) {
            return
        }

        val lastItem = layoutManager.findLastVisibleItemPosition()
        val adapter = activity.wallpaperAdapter
        // This is the last index, so 20 items gives 19. A load starts once the last position
        // reported by findLastVisibleItemPosition reaches it.
        val totalCount = adapter.currentList.size - 1

        // With an empty list the size minus one is -1, which matches NO_POSITION, so an empty grid
        // also starts a load.
        if (lastItem == totalCount) {
            activity.loadPending = true

            if (activity.wallpaperResponse != null) {
                // The response was checked for null just above, and the flag is still set when
                // nextPageUrl is null, so no further page is requested.
                val nextUrl = activity.wallpaperResponse!!.nextPageUrl
                if (nextUrl != null) {
                    val handler = MultiTypeHandler(activity, 12)
                    Networking.get(nextUrl).apply {
                        tag = "WALL_C"
                        build().execute(WallpaperResponse::class.java, CallbackAdapter(handler, 9))
                    }
                }
            } else {
                activity.loadWallpapers()
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only defers to the base class, and scroll state changes take no part in paging.
        super.onScrollStateChanged(recyclerView, newState)
    }
}
