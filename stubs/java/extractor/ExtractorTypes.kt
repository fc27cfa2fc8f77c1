// Stand-in for Media3/ExoPlayer's BinarySearchSeeker.SeekTimestampConverter: the served one's method is timeUsToTargetTime, not adjustTimeUs.
package extractor

interface TimeAdjuster {
    fun adjustTimeUs(timeUs: Long): Long
}
