package app.pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

/** kind 1: remembers the selected tab of a HomeTabsFragment as pref "pagePosition". */
class PageChangeListener(private val fragment: Fragment, val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.requireContext().getSharedPreferences("PREF_RENRITEC", Context.MODE_PRIVATE)
            .edit().putInt("pagePosition", position).apply()
    }
}
