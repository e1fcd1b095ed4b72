/*
 * Covers three stream wrappers. LimitedInputStream caps reads and skips at the mark limit until
 * reset. ExpectedLengthInputStream reports the promised length and throws when its source ends
 * early. ExceptionRecordingInputStream keeps the latest IOException from read or skip, and the
 * recording helper sets its delegate before use.
 */
package app.io

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class StreamsTest {
    private fun recording(stream: InputStream) = ExceptionRecordingInputStream().apply { delegate = stream }

    @Test
    fun markCapsReadsAndSkipsUntilReset() {
        val stream = LimitedInputStream(recording(ByteArrayInputStream(ByteArray(10) { it.toByte() })))
        val buffer = ByteArray(8)

        // With a mark limit of 3, the ten-byte source reports only 3 bytes available.
        stream.mark(3)
        assertEquals(3, stream.available())
        assertEquals(2, stream.read(buffer, 0, 2))
        // Reading 2 bytes leaves 1 of the 3, so a skip of 5 skips only 1.
        assertEquals(1, stream.skip(5))
        // With the limit used up, both reads return -1.
        assertEquals(-1, stream.read())
        assertEquals(-1, stream.read(buffer, 0, 8))
        // A skip at the limit skips nothing.
        assertEquals(0, stream.skip(1))
        stream.reset()
        // reset goes back to byte 0 and lifts the cap, so all 8 requested bytes arrive.
        assertEquals(0, stream.read())
        assertEquals(8, stream.read(buffer, 0, 8))
    }

    @Test
    fun expectedLengthFailsOnAShortStreamNamingBothCounts() {
        val short = ExpectedLengthInputStream(ByteArrayInputStream(byteArrayOf(1, 2, 3)), 5)
        val exact = ExpectedLengthInputStream(ByteArrayInputStream(byteArrayOf(1)), 1)

        // available reports the expected 5 even though only 3 bytes exist.
        assertEquals(5, short.available())
        assertEquals(3, short.read(ByteArray(8)))
        // Reaching the end after 3 of 5 bytes throws instead of returning -1.
        val error = assertThrows(IOException::class.java) { short.read() }
        assertEquals("Failed to read all expected data, expected: 5, but read: 3", error.message)
        assertEquals(1, exact.read())
        // When the count matches, the end of the stream reads as the usual -1.
        assertEquals(-1, exact.read())
    }

    @Test
    fun recordsTheLatestReadOrSkipFailure() {
        val readFailure = IOException("read")
        val skipFailure = IOException("skip")
        val stream = recording(object : InputStream() {
            override fun read(): Int = throw readFailure
            override fun skip(n: Long): Long = throw skipFailure
        })

        // The array read reaches the source's single-byte read, and that exception comes out
        // unchanged and is recorded.
        assertSame(readFailure, assertThrows(IOException::class.java) { stream.read(ByteArray(2)) })
        assertSame(readFailure, stream.lastException)
        assertThrows(IOException::class.java) { stream.skip(1) }
        // A later skip failure replaces the recorded read failure.
        assertSame(skipFailure, stream.lastException)
    }

    @Test
    fun lanesAreTheOptionsOneAndTwo() {
        assertEquals(listOf(1, 2), listOf(Lanes.first.index, Lanes.second.index))
    }
}
