package header

/** Reads image header bytes in big-endian order. */
interface ByteReader {
    fun getUInt16(): Int

    fun getUInt8(): Short

    fun read(totalBufferedBytes: Int, buf: ByteArray): Int

    fun skip(n: Long): Long
}
