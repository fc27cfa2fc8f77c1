package app.binding

import com.renritec.wallpapers.main.CollectionActivity

/**
 * kind 0: a new list for WallpaperListFragment. kind 1: the loading state of CollectionActivity,
 * shown by its refresh spinner.
 */
class EventAction(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> WallpaperListFragment.updateList(target as WallpaperListFragment, value as List<Any>)
            else -> (target as CollectionActivity).binding.swipeRefreshLayout.isRefreshing = value as Boolean
        }
    }
}
