package app.tasks

import app.binding.TabItemBinding
import com.renritec.wallpapers.main.HomeActivity

/** kind 2: shows the page of the tapped home tab and records that tab as the selected one. */
class TabSelectRunnable(
    private val activity: HomeActivity,
    private val tab: TabItemBinding,
    private val index: Int,
    val kind: Int
) : Runnable {
    override fun run() {
        activity.binding.viewPager.setCurrentItem(index, false)
        activity.selectedTab = tab
    }
}
