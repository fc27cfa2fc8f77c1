/*
 * Routes one animator's frames to a target object, with the constructor's type code choosing both
 * the target's expected class and how each frame's value is applied. Each branch casts target to
 * the class for its code, so a mismatched pair throws ClassCastException on the first frame. Codes
 * 0 to 6 each have a branch, and any other code falls through to the fading strip.
 */
package listeners

import android.animation.ValueAnimator

import charts.PieView
import chips.ChipIndicator
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.model.layer.CompositionLayer
import com.applovin.exoplayer2.ui.b_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.h_2
import strips.FadingStripView
import strips.ScrollingStripView

// Shared animator update listener; type selects how target is updated.
class AnimationUpdateHandler(
    private val target: Any,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                (target as MaterialCardView).radius = animation.animatedValue as Float
            }
            1 -> {
                val pieView = target as PieView
                // The value is cast to a nullable Float here, unlike the other branches, and only
                // the pie's own bounds are invalidated rather than the whole view.
                pieView.animatedProgress = animation.animatedValue as Float?
                pieView.invalidate(pieView.pieBounds)
            }
            2 -> {
                val lottieDrawable = target as LottieDrawable
                // A null setting is treated as AUTOMATIC, so only an explicit ENABLED takes the
                // self-invalidate path.
                val renderMode = lottieDrawable.asyncUpdates ?: AsyncUpdates.AUTOMATIC
                if (renderMode == AsyncUpdates.ENABLED) {
                    lottieDrawable.invalidateSelf()
                } else {
                    (LottieDrawable::class.java.getDeclaredField("compositionLayer").apply { isAccessible = true }
                        .get(lottieDrawable) as CompositionLayer?)?.setProgress(lottieDrawable.progress)
                }
            }
            3 -> {
                b_2.a(target as b_2, animation)
            }
            4 -> {
                val focusHandler = target as h_2
                focusHandler.d.setAlpha(animation.animatedValue as Float)
            }
            5 -> {
                val chip = target as ChipIndicator
                val alpha = animation.animatedValue as Float
                // Maps the 0 to 1 fraction onto the paint's 0 to 255 alpha, so 0.5 gives 127.5,
                // which toInt truncates to 127.
                chip.paint.setAlpha((255.0f * alpha).toInt())
                chip.fadeFraction = alpha
            }
            6 -> {
                val view = target as ScrollingStripView
                // The animated Int becomes the horizontal scroll offset, and the vertical offset
                // stays at 0.
                view.scrollTo(animation.animatedValue as Int, 0)
            }
            else -> {
                val view = target as FadingStripView
                // Runs backwards from the animator, so an animated fraction of 0.25 gives 0.75 and
                // the strip fades out as the animation ends.
                view.fadeFraction = 1.0f - animation.animatedFraction
                view.postInvalidateOnAnimation()
            }
        }
    }
}
