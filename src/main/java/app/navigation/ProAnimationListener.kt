package app.navigation

import app.animation.ViewAnimation
import app.binding.ProBinding
import com.renritec.wallpapers.main.ProActivity

/**
 * kind 0: the Pro slideshow's slide has moved out. Slide index is shown, the container comes back,
 * and after a pause the next slide takes its turn.
 */
class ProAnimationListener(
    private val binding: ProBinding,
    private val activity: ProActivity,
    private val index: Int,
    private val kind: Int
) : ViewAnimation.Stop {
    override fun onStop() {
        binding.slideIcon.setImageResource(activity.slideIcons[index])
        binding.slideText.text = activity.slideTexts[index]
        if (++activity.slideIndex == activity.slideIcons.size) activity.slideIndex = 0
        binding.slideContainer.animate().translationY(0f).setDuration(500L).withEndAction {
            binding.slideContainer.postDelayed({ if (!activity.isFinishing) activity.animateOut(activity.slideIndex) }, 2500L)
        }.start()
    }
}
