package charts

import android.content.Context
import android.graphics.Rect
import android.view.View

/** A pie chart whose progress animates; only the pie's bounds are redrawn. */
class PieView(context: Context) : View(context) {
    @JvmField var animatedProgress: Float? = null
    @JvmField val pieBounds = Rect()
}
