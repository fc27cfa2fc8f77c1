// Stand-in for an ad SDK's cache of loaded ads (not served): ads by request key.
package adcache

class AdCache {
    @JvmField
    val loadedAds = HashMap<String, Any>()
}
