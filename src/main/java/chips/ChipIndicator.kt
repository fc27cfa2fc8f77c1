package chips

import android.graphics.Paint

/** A chip's indicator that fades in and out. */
class ChipIndicator {
    @JvmField val paint = Paint()
    @JvmField var fadeFraction = 0f
}
