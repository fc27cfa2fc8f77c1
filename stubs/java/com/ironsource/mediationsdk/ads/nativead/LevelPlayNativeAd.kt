// Stand-in for the IronSource SDK (not served): a native ad that never loads; e() records its load failure.
package com.ironsource.mediationsdk.ads.nativead

import com.ironsource.mediationsdk.logger.IronSourceError

class LevelPlayNativeAd {
    var loadError: IronSourceError? = null

    companion object {
        @JvmStatic
        fun e(ad: LevelPlayNativeAd?, error: IronSourceError?) {
            ad?.loadError = error
        }
    }
}
