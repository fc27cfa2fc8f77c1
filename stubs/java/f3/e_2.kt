// Stand-in for ExoPlayer (not served): Bundleable and Bundleable.Creator, as the shrinker named them.
package f3

import android.os.Bundle

/** An object that can be saved in a Bundle. */
interface f_2

/** Restores an f_2 from its Bundle. */
fun interface e_2 {
    fun fromBundle(bundle: Bundle): f_2
}
