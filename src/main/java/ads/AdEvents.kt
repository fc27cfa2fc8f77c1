package ads

/** Base of the mediation layer's ad objects. */
abstract class AbstractAd

/** What one loaded or shown ad was: its format, network, unit, creative and price. */
interface AdInfo {
    val adType: Int
    val network: String
    val identifier: String
    val creativeIdentifier: String?
    val priceAccuracy: Int
    val cpm: Double
}

/** An ad's events as the mediation layer hands them on. */
interface AdEventListener {
    fun onError(message: String)
    fun onAdLoaded(ad: AdInfo)
    fun onAdDismissed()
    fun onClosed()
    fun onComplete()
    fun reportAdInfo(ad: AdInfo)
}

/** An ad request or managed ad that can run out of time. */
interface AdObject {
    fun isTimeout(): Boolean
}

/** A load result by its code (0 internal error, 3 no fill, 6 invalid configuration...). */
class AdResult(@JvmField val code: Int)
