package app.bridge

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.FavoritesFragment
import app.binding.HomeTabsFragment
import app.binding.WallpaperListFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Callbacks of the home tabs' views: kind 15 pulls the favourites again, 16 names the tabs of a
 * HomeTabsFragment, 17 pulls a wallpaper list again from its first page.
 */
class ViewCallbacks(private val owner: Any, private val kind: Int) :
    SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {

    override fun onRefresh() {
        when (kind) {
            15 -> (owner as FavoritesFragment).loadFavorites()
            else -> (owner as WallpaperListFragment).requestWallpapers()
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = (owner as HomeTabsFragment).tabTitles[position]
    }
}
