package o2

/** The ad size a banner request asks for; null when it asks for a medium rectangle (MREC). */
object BannerAdSize {
    @JvmField
    var size: Any? = null
}
