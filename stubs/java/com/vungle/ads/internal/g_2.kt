// Stand-in for the Vungle ads SDK 7 (not served): its config manager under the R8 name g_2. The
// placements come from Vungle's server, which is not reached here, so no placement is known.
package com.vungle.ads.internal

import com.vungle.ads.internal.model.Placement

object g_2 {
    fun getPlacement(placementId: String): Placement? = null
}
