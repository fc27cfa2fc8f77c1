/*
 * Supplies ViewPager2 with one WallpaperListFragment per tab title. Each fragment's arguments
 * carry the title, upper-cased in the default locale, under "TAG" and the desktop flag under
 * "DESKTOP". The three branches of createFragment build identical fragments, so position only
 * selects which title is used. The page count is the length of the title array, which is stored as
 * passed in.
 */
package app.wallpapers.ui

import app.binding.WallpaperListFragment

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.Locale

class TabsPagerAdapter(
fragmentManager: FragmentManager,
lifecycle: Lifecycle,
tabsTitles: Array<String>,
public val desktop: Boolean
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    val tabTitles: Array<String>

    override fun getItemCount(): Int = tabTitles.size

    /**
     * Inputs travel in the arguments Bundle because the system can recreate fragments with their
     * no-argument constructor, which loses any constructor fields but keeps the arguments.
     */
    override fun createFragment(position: Int): Fragment {
        val isDesktop = this.desktop
        val titles = this.tabTitles

                when (position) {
            0 -> {
                // The upper-casing depends on the device locale. "wallpapers" becomes "WALLPAPERS"
                // in English, but under a Turkish locale "i" maps to "İ", so the TAG value can
                // differ from one device to another.
                val name = titles[position].uppercase(Locale.getDefault())

                var fragment: Fragment?
                var bundle: Bundle?
                fragment = WallpaperListFragment()
                bundle = Bundle()
                bundle.putString("TAG", name)
                bundle.putBoolean("DESKTOP", isDesktop)
                fragment.arguments = bundle
                return fragment
            }
            1 -> {
                val name = titles[position].uppercase(Locale.getDefault())

                var fragment: Fragment?
                var bundle: Bundle?
                fragment = WallpaperListFragment()
                bundle = Bundle()
                bundle.putString("TAG", name)
                bundle.putBoolean("DESKTOP", isDesktop)
                fragment.arguments = bundle
                return fragment
            }
            else -> {

                val name = titles[position].uppercase(Locale.getDefault())

                var fragment: Fragment?
                var bundle: Bundle?
                fragment = WallpaperListFragment()
                bundle = Bundle()
                bundle.putString("TAG", name)
                bundle.putBoolean("DESKTOP", isDesktop)
                fragment.arguments = bundle
                return fragment
            }

        }
    }

    /**
     * tabTitles is a val with no initializer, so it must be assigned here before getItemCount
     * reads it.
     */
    init {
        this.tabTitles = tabsTitles
    }
}
