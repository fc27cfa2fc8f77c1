/*
 * Takes each favourites response, stores it on the fragment first, then submits its data list to
 * the fragment's adapter for display.
 */
package app.binding

import com.renritec.wallpapers.data.response.WallpaperResponse

/** kind 1: shows a favourites page in FavoritesFragment. */
class ObserverAction(private val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val fragment = target as FavoritesFragment
        val response = value as WallpaperResponse
        fragment.wallpaperResponse = response
        fragment.wallpaperAdapter.submitList(response.data)
    }
}
