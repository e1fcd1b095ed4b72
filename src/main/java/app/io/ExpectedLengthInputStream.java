/*
 * Filters a stream and throws an IOException when end of stream arrives before expectedLength
 * bytes were read. Each read hands its result to countBytes. Non-negative counts are added to
 * bytesRead, and a negative result triggers the comparison against expectedLength.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import text.StringBuilders;

public final class ExpectedLengthInputStream extends FilterInputStream {
   public final long expectedLength;
   /**
    * Counts only bytes returned by read, because skip is inherited and does not go through
    * countBytes.
    */
   public int bytesRead;

   public ExpectedLengthInputStream(InputStream stream, long expectedLength) {
      super(stream);
      this.expectedLength = expectedLength;
   }

   // A negative count means end of stream: fail if fewer bytes than expected arrived.
   public final void countBytes(int count) throws IOException {
      if (count < 0) {
         long remaining = this.bytesRead;
         remaining = this.expectedLength - remaining;
         if (remaining > 0L) {
            StringBuilder message = StringBuilders.concat("Failed to read all expected data, expected: ", this.expectedLength, ", but read: ");
            message.append(this.bytesRead);
            throw new IOException(message.toString());
         }
      } else {
         this.bytesRead += count;
      }
   }

   public final synchronized int available() throws IOException {
      // Reports at least the bytes still expected. For example, expectedLength 100, bytesRead 40
      // and an underlying available of 5 give 60.
      return (int)Math.max(this.expectedLength - this.bytesRead, this.in.available());
   }

   public final synchronized int read() throws IOException {
      int value = super.read();
      // Turns a single byte into a count of 1 and end of stream into -1, so countBytes runs its
      // end check.
      this.countBytes(value >= 0 ? 1 : -1);
      return value;
   }

   public final synchronized int read(byte[] buffer, int offset, int length) throws IOException {
      offset = super.read(buffer, offset, length);
      this.countBytes(offset);
      return offset;
   }

   public final int read(byte[] buffer) throws IOException {
      // Goes through the three-argument read, so counting happens there exactly once.
      return this.read(buffer, 0, buffer.length);
   }
}
