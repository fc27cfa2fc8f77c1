// Stand-in for the IronSource SDK (not served): result of an SDK initialisation.
package com.unity3d.ironsourceads

import com.ironsource.mediationsdk.logger.IronSourceError

interface InitListener {
    fun onInitSuccess()
    fun onInitFailed(e: IronSourceError)
}
