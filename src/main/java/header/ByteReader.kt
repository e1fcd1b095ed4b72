package header

/** Reads image header bytes in big-endian order. */
interface ByteReader {
    fun d(): Int

    fun p(): Short

    fun i(totalBufferedBytes: Int, buf: ByteArray): Int

    fun skip(n: Long): Long
}
