// Stand-in for ExoPlayer (not served): TrackSelectionOverride, the tracks chosen in one group.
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
