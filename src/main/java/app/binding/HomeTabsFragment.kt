/*
 * Hosts a ViewPager2 with a TabLayout of three wallpaper tabs, in a mobile or desktop variant
 * chosen by the "DESKTOP" argument. onCreate reads the flag and onCreateView picks the title
 * array. The flag must therefore be set before the view is created. onViewCreated builds the
 * TabsPagerAdapter on the child fragment manager, attaches the mediator, restores the last page
 * from shared preferences and then registers the page listener.
 */
package app.binding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.bridge.ViewCallbacks
import app.databinding.TabsViewBinding
import app.pager.PageChangeListener
import app.wallpapers.ui.TabsPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator

class HomeTabsFragment : Fragment() {


    var isDesktop: Boolean = false
    private val binding: TabsViewBinding by lazy { TabsViewBinding.inflate(layoutInflater) }
    lateinit var fragmentWallpaperAdapter: TabsPagerAdapter
    /**
     * onCreateView replaces this value before the adapter reads it.
     */
    var tabTitles: Array<String> = arrayOf("Latest", "ForYou", "Trending")
    val mobileTabTitles: Array<String> = arrayOf("Free", "Premium", "Trending")
    val desktopTabTitles: Array<String> = arrayOf("ForYou", "Latest", "Trending")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments, isDesktop stays false and the mobile titles are used.
        if (getArguments() != null) {
            isDesktop = getArguments()!!.getBoolean("DESKTOP")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        tabTitles = if (isDesktop) desktopTabTitles else mobileTabTitles
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentWallpaperAdapter =
            TabsPagerAdapter(getChildFragmentManager(), lifecycle, tabTitles, isDesktop)

        binding.viewPager.adapter = fragmentWallpaperAdapter

        TabLayoutMediator(binding.tabLayout, binding.viewPager, ViewCallbacks(this, 16)).attach()
        val prefs = requireContext()
            .getSharedPreferences("PREF_RENRITEC", Context.MODE_PRIVATE)
        // The adapter is already set, so the item exists. With no stored value the pager opens at
        // index 1, which is "Premium" on mobile and "Latest" on desktop. Passing false jumps
        // without the scroll animation.
        binding.viewPager.setCurrentItem(
            prefs.getInt("pagePosition", 1), false
        )
        // It is registered after the restore, so the restored jump is not reported to this
        // listener.
        binding.viewPager.registerOnPageChangeCallback(PageChangeListener(this, 1))
    }
}
