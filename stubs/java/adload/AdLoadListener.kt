// Stand-in for an ad SDK's load listener and request (not served).
package adload

interface AdLoadListener {
    fun onAdLoaded()
}

class AdRequest(@JvmField val key: String)
