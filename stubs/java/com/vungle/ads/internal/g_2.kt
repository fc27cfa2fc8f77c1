// Stand-in for the Vungle ads SDK 7 (not served): its config manager under the R8 name g_2. The
// placements come from Vungle's server, which is not reached here, so no placement is known
// unless a test puts one in placements.
package com.vungle.ads.internal

import com.vungle.ads.internal.model.Placement

object g_2 {
    @JvmField val placements = HashMap<String, Placement>()

    fun getPlacement(placementId: String): Placement? = placements[placementId]
}
