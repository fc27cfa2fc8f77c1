// Stand-in for the InMobi SDK (not served): the click hand-off of a native ad's view holder. No ad
// ever fills, so there is never an ad to report a click for.
package com.inmobi.media

import android.view.View

/** A native ad as the view holder knows it. */
class m7_2

class N7_2 {
    companion object {
        @JvmStatic
        fun a(holder: N7_2, ad: m7_2, view: View) {
        }
    }
}
