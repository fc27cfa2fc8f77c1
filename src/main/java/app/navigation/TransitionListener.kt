package app.navigation

import android.transition.Transition
import com.renritec.wallpapers.main.PreviewActivity

/**
 * Shared-element listener of the preview card. Mode 0 (enter) flattens the card's corners as it
 * grows to full screen; mode 1 (return) rounds them back to the stored radius as it shrinks.
 */
class TransitionListener(private val activity: PreviewActivity, private val mode: Int) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
        val target = if (mode == 0) 0f else activity.cornerRadius
        activity.animateCornerRadius(activity.binding.cardView, target)
    }

    override fun onTransitionEnd(transition: Transition) {}

    override fun onTransitionCancel(transition: Transition) {}

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}
}
