// Stand-in for the third ad network's SDK (not served; AdNetwork.AD_CONTROLLER): it loads and never
// fills, so nothing is ever shown.
package app.adsdk

import android.app.Activity
import android.util.Log

class AdController private constructor() {
    /** Told when a shown ad closes; rewarded is false when nothing could be shown. */
    fun interface ShowListener {
        fun onAdClosed(rewarded: Boolean)
    }

    fun isLoaded(): Boolean = false

    fun load() {
        Log.i("AdController", "No fill")
    }

    fun show(activity: Activity, listener: ShowListener?) {
        if (!isLoaded()) listener?.onAdClosed(false)
    }

    companion object {
        private val instance = AdController()

        @JvmStatic
        fun getInstance(): AdController = instance
    }
}
