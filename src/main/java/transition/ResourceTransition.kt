package transition

import android.view.View

/** Glide's transition: shows a loaded resource on its target. */
interface ResourceTransition {
    fun onResourceReady(resource: Any?, target: TransitionTarget): Boolean
}

/** The target a transition draws on. */
interface TransitionTarget {
    val view: View
}
