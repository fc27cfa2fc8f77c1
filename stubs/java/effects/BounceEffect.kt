// Stand-in for the over-scroll decor library (served as io.github.everythingme:overscroll-decor-android, whose decorator takes its own adapter interface, which ScrollViewAdapter is not): dragging past either end moves the view
// by half the drag, and letting go springs it back.
package effects

import android.annotation.SuppressLint
import android.view.MotionEvent
import overscroll.ScrollViewAdapter

@SuppressLint("ClickableViewAccessibility")
class BounceEffect(private val adapter: ScrollViewAdapter) {
    private var lastY = 0f

    init {
        adapter.view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> { lastY = event.rawY; false }
                MotionEvent.ACTION_MOVE -> {
                    val dy = event.rawY - lastY
                    lastY = event.rawY
                    val shift = v.translationY + dy / 2
                    val pulling = (adapter.isInAbsoluteStart() && shift > 0) || (adapter.isInAbsoluteEnd() && shift < 0)
                    v.translationY = if (pulling) shift else 0f
                    pulling
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val pulled = v.translationY != 0f
                    v.animate().translationY(0f).setDuration(200).start()
                    pulled
                }
                else -> false
            }
        }
    }
}
