package listeners

import ads.AdEventListener
import ads.AdInfo
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** The app's listener of one full-screen ad. */
interface FullScreenAdListener {
    fun onAdFailedToShow(message: String)
    fun onAdLoaded(ad: AdInfo)
}

/** Kind 2: hands a shown ad's dismissal and show failure to its listener. */
class FullScreenCallback(val kind: Int, private val listener: AdEventListener, agent: Any?) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        listener.onAdDismissed()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        listener.onError(adError.message)
    }
}
