package header

import java.io.IOException

/** Big-endian reads from image header bytes. */
interface DataSource {
    fun readUnsignedByte(): Short

    /** Two bytes, the first as the high byte. */
    fun readUnsignedInt(): Int

    fun read(byteCount: Int, bytes: ByteArray): Int

    fun skip(byteCount: Long): Long
}

/** Thrown when a read needs more bytes than remain. */
class EndOfDataException : IOException("Unexpectedly reached end of a file")
