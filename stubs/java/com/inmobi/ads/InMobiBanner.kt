// Stand-in for the InMobi SDK (not served): its banner view. No ad is ever loaded into it; a is the
// static hook the R8 build made of one of its lambdas, which does nothing here.
package com.inmobi.ads

import android.content.Context
import android.widget.RelativeLayout

class InMobiBanner(context: Context) : RelativeLayout(context) {
    companion object {
        fun a(banner: InMobiBanner, task: () -> Unit) {}
    }
}
