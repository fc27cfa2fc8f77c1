// Stand-in for an ad SDK's pending load (not served): the cache, the request and the ad loaded for it.
package ads

import adcache.AdCache
import adload.AdRequest

class PendingAdLoad(@JvmField val cache: AdCache, @JvmField val request: AdRequest, @JvmField val ad: Any)
