// Stand-in for the AppLovin SDK (not served): the full-screen ad activity. No ad is ever shown.
package com.applovin.adview

import android.app.Activity

class AppLovinFullscreenActivity : Activity() {
    companion object {
        /** Closes the ad activity once its delay (ms) has passed. */
        @JvmStatic
        fun b(activity: AppLovinFullscreenActivity?, delayMillis: Long?) {
            activity?.window?.decorView?.postDelayed({ activity.finish() }, delayMillis ?: 0L)
        }
    }
}
