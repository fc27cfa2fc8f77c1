package buffer

interface BufferRewinder {
    fun rewindBuffer(): Any
}
