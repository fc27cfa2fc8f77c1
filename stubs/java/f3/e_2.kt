// Stand-in for ExoPlayer's Bundleable and Bundleable.Creator as the shrinker named them: the served ExoPlayer 2.19.1's Bundleable needs toBundle() and its Creator is generic; Media3 1.8.0 has neither.
package f3

import android.os.Bundle

/** An object that can be saved in a Bundle. */
interface f_2

/** Restores an f_2 from its Bundle. */
fun interface e_2 {
    fun fromBundle(bundle: Bundle): f_2
}
