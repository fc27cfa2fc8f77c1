// Stand-in for ExoPlayer (not served): TrackGroup, a group of tracks known by its id.
package J3

import android.os.Bundle
import f3.e_2
import f3.f_2

class d0_2(val id: String, val length: Int) : f_2 {
    companion object {
        /** Restores a group from its Bundle: "1" its id, "0" its track count. */
        @JvmField
        val j = e_2 { bundle -> d0_2(bundle.getString("1", ""), bundle.getInt("0")) }
    }
}
