package app.widget

import android.graphics.Canvas
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView

/** Over-scroll at the top or bottom moves the list with the pull; on release it springs back. */
class BounceEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {

    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
        val sign = if (direction == DIRECTION_BOTTOM) -1 else 1
        return object : EdgeEffect(view.context) {
            override fun onPull(deltaDistance: Float, displacement: Float) {
                super.onPull(deltaDistance, displacement)
                view.translationY += sign * view.height * deltaDistance * 0.2f
            }

            override fun onRelease() {
                super.onRelease()
                view.animate().translationY(0f).setDuration(250L).start()
            }

            override fun onAbsorb(velocity: Int) {
                super.onAbsorb(velocity)
                view.translationY = sign * velocity * 0.02f
                view.animate().translationY(0f).setDuration(250L).start()
            }

            // Only the movement shows: no glow is drawn.
            override fun draw(canvas: Canvas): Boolean = false
        }
    }
}
