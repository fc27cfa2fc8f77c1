// Stand-in for ExoPlayer's ColorInfo (a video's colour space, range, transfer and HDR info) as the shrinker named it: the served one (ExoPlayer 2.19.1, Media3 1.8.0) keeps its Bundle keys h, i, j and k private.
package a4

import f3.f_2

class b_2(val colorSpace: Int, val colorRange: Int, val colorTransfer: Int, val hdrStaticInfo: ByteArray?) : f_2 {
    companion object {
        /** Bundle keys of the four values, in constructor order. */
        @JvmField val h = "0"
        @JvmField val i = "1"
        @JvmField val j = "2"
        @JvmField val k = "3"
    }
}
