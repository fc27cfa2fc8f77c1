/*
 * Fetches more favorites as the user scrolls the grid in FavoritesFragment. A request fires when
 * no page is pending and the last visible position equals the last index of the adapter's current
 * list. With 20 items, for example, it fires once position 19 is visible. An empty list gives -1
 * on both sides, so scrolling it also fires. The recycler must use a GridLayoutManager, because
 * the cast throws otherwise.
 */
package app.binding

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.renritec.bridge.TaggedHolder
import app.handlers.CallbackAdapter
import networking.Networking
import com.renritec.wallpapers.data.response.WallpaperResponse

class InfiniteScrollListener(private val fragment: FavoritesFragment) : RecyclerView.OnScrollListener() {
    
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    // Requests the next page once the last item is reached
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.getLayoutManager() as GridLayoutManager
        if (!fragment.nextPageRequested && layoutManager.findLastVisibleItemPosition() == fragment.wallpaperAdapter.currentList
                .size - 1
        ) {
            val response = fragment.wallpaperResponse
            if (response != null) {
                val urlToRequest: String? = response.nextPageUrl
                // A null nextPageUrl means no request is sent, yet the flag below is still set.
                if (urlToRequest != null) {
                    val request = Networking.get(urlToRequest)
                    request.tag = "FAV"
                    request.build().execute(WallpaperResponse::class.java, CallbackAdapter(TaggedHolder(fragment, 7), 9))
                }
            } else {
                // With no cached response, it reloads the first page from scratch instead of
                // paging.
                fragment.loadFavorites()
            }
            // Set on every path; the next page's callback clears it, so a page is asked for once.
            fragment.nextPageRequested = true
        }
    }
}
