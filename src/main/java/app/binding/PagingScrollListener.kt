/*
 * Starts loading the next page of a WallpaperListFragment grid when the last loaded item becomes
 * visible during scrolling. The fragment's loading flag keeps a second load from starting while
 * one is still running.
 */
package app.binding

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PagingScrollListener(private val fragment: WallpaperListFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    /**
     * Runs on every scroll step. For example, with 20 items loaded, a load starts only when the
     * last visible position equals exactly 19. The layout manager must be a GridLayoutManager, or
     * the cast throws.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
        val fragment = fragment
        // Load the next page once the last item is reached
        if (!fragment.loading &&
            gridLayoutManager.findLastVisibleItemPosition() == fragment.wallpaperAdapter.currentList.size - 1) {
            // The flag is set before the request, so further scroll callbacks during the request
            // are ignored. It must be cleared again before any later page can load.
            fragment.loading = true
            fragment.loadNextPage()
        }
    }
}
