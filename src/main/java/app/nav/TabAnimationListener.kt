package app.nav

import android.view.View
import app.animation.ViewAnimation
import app.binding.TabItemBinding

/** Shows a tab's icon container when its animation starts and hides it when its animation stops. */
class TabAnimationListener(private val tab: TabItemBinding) : ViewAnimation.Start, ViewAnimation.Stop {
    override fun onStart() {
        tab.iconContainer.visibility = View.VISIBLE
    }

    override fun onStop() {
        tab.iconContainer.visibility = View.INVISIBLE
    }
}
