// Replacement for the ViewAnimator library (not served): builds property animators for views and
// plays them together with one duration and interpolator, calling its start and stop listeners.
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator

class ViewAnimation {
    fun interface Start { fun onStart() }
    fun interface Stop { fun onStop() }
    fun interface Update { fun update(view: View, value: Float) }

    val steps = ArrayList<Step>()
    var duration = 300L
    var interpolator: TimeInterpolator? = null
    var onStart: Start? = null
    var onStop: Stop? = null

    /** The animators of one group of views; they all belong to [animation]. */
    class Step(val animation: ViewAnimation, vararg val views: View) {
        val animators = ArrayList<Animator>()

        fun property(name: String, vararg values: Float) = apply {
            for (view in views) animators.add(ObjectAnimator.ofFloat(view, name, *values))
        }

        /** Shrinks the views to nothing across and fades them out. */
        fun collapse() = property("scaleX", 1f, 0f).property("alpha", 1f, 0f)

        /** Grows the views from nothing across and fades them in. */
        fun expand() = property("scaleX", 0f, 1f).property("alpha", 0f, 1f)

        fun accelerate() = apply { animation.interpolator = AccelerateInterpolator() }

        fun start() = animation.start()
    }

    fun start() {
        val set = AnimatorSet()
        set.playTogether(steps.flatMap { it.animators })
        set.duration = duration
        interpolator?.let { set.interpolator = it }
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) { onStart?.onStart() }
            override fun onAnimationEnd(animation: Animator) { onStop?.onStop() }
        })
        set.start()
    }

    companion object {
        @JvmStatic
        fun animate(vararg views: View): Step {
            val animation = ViewAnimation()
            return Step(animation, *views).also { animation.steps.add(it) }
        }
    }
}

/** Hands each animated value of a custom animator to an [ViewAnimation.Update] for one view. */
class UpdateListenerAdapter(private val update: ViewAnimation.Update, private val view: View) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        update.update(view, animation.animatedValue as Float)
    }
}
