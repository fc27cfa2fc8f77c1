package app.requests

import android.content.Context
import api.ResponseCallback
import app.binding.WallpaperListFragment
import com.google.gson.Gson
import com.renritec.wallpapers.data.response.WallpaperResponse
import com.renritec.wallpapers.main.CollectionActivity
import network.RequestError

/**
 * The first page of a wallpaper list: kind 10 for a WallpaperListFragment (sorted by sort; append
 * keeps the shown items before the page; the page is cached for the tab), any other kind for a CollectionActivity.
 */
class WallpaperRequestCallback(
    private val target: Any,
    val sort: String,
    private val append: Boolean,
    private val kind: Int
) : ResponseCallback {

    constructor(target: Any, kind: Int) : this(target, "created_at", false, kind)

    override fun onSuccess(response: Any) {
        val page = response as WallpaperResponse
        when (kind) {
            10 -> {
                val fragment = target as WallpaperListFragment
                fragment.response = page
                // The page is the tab's cache, kept under the tag that onViewCreated reads it by.
                fragment.requireContext().getSharedPreferences("PREF_RENRITEC", Context.MODE_PRIVATE).edit()
                    .putString(fragment.reqTag, Gson().toJson(page)).apply()
                fragment.loading = false
                val shown = if (append) fragment.wallpaperAdapter.currentList else emptyList()
                WallpaperListFragment.updateList(fragment, shown + page.data)
            }
            else -> {
                val activity = target as CollectionActivity
                activity.wallpaperResponse = page
                activity.loadPending = false
                activity.wallpaperAdapter.submitList(page.data)
                activity.setRefreshing(false)
            }
        }
    }

    override fun onError(error: RequestError) {
        when (kind) {
            10 -> {
                val fragment = target as WallpaperListFragment
                fragment.loading = false
                WallpaperListFragment.updateList(fragment, fragment.wallpaperAdapter.currentList)
            }
            else -> (target as CollectionActivity).setRefreshing(false)
        }
    }
}
