package app.updaters

import android.view.View
import app.animation.ViewAnimation

/** kind 29: sets the animated value as the view's width in pixels. */
class WidthUpdater(val kind: Int) : ViewAnimation.Update {
    override fun update(view: View, value: Float) {
        view.layoutParams.width = value.toInt()
        view.requestLayout()
    }
}
