/*
 * Supplies five home pages to a ViewPager2 through FragmentStateAdapter, which asks createFragment
 * for a fresh fragment per position as pages are needed.
 */
package app.wallpapers.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.FavoritesFragment
import app.binding.HomeTabsFragment
import categories.CollectionsScreen
import ui.CategoryFragment

/** The pages of the home tabs: Home, Collections, Category, Desktop and Favorite. */
class HomePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 5

    /**
     * Positions 0 and 3 both give a HomeTabsFragment; its DESKTOP argument is true only at 3, e.g.
     * position 0 gets false.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        1 -> CollectionsScreen()
        2 -> CategoryFragment()
        4 -> FavoritesFragment()
        else -> HomeTabsFragment().apply {
            arguments = Bundle().apply { putBoolean("DESKTOP", position == 3) }
        }
    }
}
