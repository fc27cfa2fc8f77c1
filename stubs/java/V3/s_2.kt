// Stand-in for ExoPlayer's TrackSelectionOverride as the shrinker named it: the served one (ExoPlayer 2.19.1, Media3 1.8.0) keeps its Bundle keys d and f private.
package V3

import J3.d0_2
import f3.f_2

class s_2(val trackGroup: d0_2, val trackIndices: List<Int>) : f_2 {
    companion object {
        /** Bundle keys: d the group's Bundle, f the track indices. */
        @JvmField val d = "0"
        @JvmField val f = "1"
    }
}
