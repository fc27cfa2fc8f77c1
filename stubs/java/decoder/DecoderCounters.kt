// Stand-in for Media3/ExoPlayer's DecoderCounters (not served).
package decoder

class DecoderCounters {
    @JvmField var droppedBufferCount = 0
    @JvmField var renderedOutputBufferCount = 0
}
