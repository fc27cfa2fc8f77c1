// Stand-in for ExoPlayer's TrackGroup as the shrinker named it: the served TrackGroup (ExoPlayer 2.19.1, Media3 1.8.0) has no public member j (its creator is CREATOR, or fromBundle in Media3).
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
