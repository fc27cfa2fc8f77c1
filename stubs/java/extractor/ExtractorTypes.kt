// Stand-in for Media3/ExoPlayer extractor types (not served): FlacStreamMetadata and BinarySearchSeeker.SeekTimestampConverter.
package extractor

class StreamMetadata(@JvmField val sampleRate: Int, @JvmField val totalSamples: Long)

interface TimeAdjuster {
    fun adjustTimeUs(timeUs: Long): Long
}
