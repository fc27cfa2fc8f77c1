// Stand-in for the IronSource mediation adapter of Google Mobile Ads (not served): its "initialised" flag.
package com.google.ads.mediation.ironsource

import java.util.concurrent.atomic.AtomicBoolean

class IronSourceMediationAdapter {
    companion object {
        @JvmField
        val a = AtomicBoolean(false)
    }
}
