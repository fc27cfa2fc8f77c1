package sheet

import com.velvovik.internal.consent.zv

/** A bottom sheet's insets listener: its behaviour and whether the gesture inset moves the peek. */
class InsetsHandler(@JvmField val behavior: zv, @JvmField val applyGestureInset: Boolean)
