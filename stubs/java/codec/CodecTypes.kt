// Stand-in for Media3/ExoPlayer codec types, MediaCodecInfo, MediaCodecUtil and its ScoreProvider: the served isFormatSupported takes one Format, ScoreProvider is package-private with getScore, and MediaCodecUtil's is getAlternativeCodecMimeType(Format).
package codec

import app.player.TrackFormat

/** A decoder and the MIME type it decodes; whether it supports a format is the codec list's answer. */
abstract class CodecInfo(@JvmField val mimeType: String) {
    abstract fun isFormatSupported(format: TrackFormat, checkPerformance: Boolean): Boolean
}

/** Scores a codec for a format (0 = unusable). */
interface CodecScorer {
    fun matchesFilter(obj: Any?): Int
}

object CodecUtil {
    /** The MIME type a decoder of a related format may declare instead: E-AC-3 for E-AC-3 JOC, HEVC for MV-HEVC. */
    @JvmStatic
    fun getAlternativeMimeType(format: TrackFormat): String? = when (format.sampleMimeType) {
        "audio/eac3-joc" -> "audio/eac3"
        "video/mv-hevc" -> "video/hevc"
        else -> null
    }
}
