/*
 * Wraps another InputStream and forwards every call to delegate. read, skip and both array reads
 * store any IOException they throw in lastException and then rethrow it, so the failure can be
 * inspected after the caller has handled it. available, close, mark, markSupported and reset
 * forward without recording anything. No constructor sets delegate, so it must be assigned before
 * the first call.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ExceptionRecordingInputStream extends InputStream {
   public static final ArrayDeque pool;
   public InputStream delegate;
   /**
    * Holds only the most recent failure: a new failure overwrites it, and successful calls never
    * clear it.
    */
   public IOException lastException;

   static {
      pool = new ArrayDeque(0);
   }

   public final int available() throws IOException {
      return this.delegate.available();
   }

   public final void close() throws IOException {
      this.delegate.close();
   }

   public final void mark(int readLimit) {
      this.delegate.mark(readLimit);
   }

   public final boolean markSupported() {
      return this.delegate.markSupported();
   }

   public final int read() throws IOException {
      int value;
      try {
         value = this.delegate.read();
      } catch (IOException exception) {
         this.lastException = exception;
         throw exception;
      }

      return value;
   }

   public final synchronized void reset() throws IOException {
      this.delegate.reset();
   }

   public final long skip(long count) throws IOException {
      try {
         // count is reused to hold the number of bytes actually skipped, which may be less than
         // requested.
         count = this.delegate.skip(count);
      } catch (IOException exception) {
         this.lastException = exception;
         throw exception;
      }

      return count;
   }

   public final int read(byte[] buffer) throws IOException {
      int count;
      try {
         count = this.delegate.read(buffer);
      } catch (IOException exception) {
         this.lastException = exception;
         throw exception;
      }

      return count;
   }

   public final int read(byte[] buffer, int offset, int length) throws IOException {
      try {
         // offset is reused to hold the number of bytes read, or -1 at end of stream; it is not a
         // buffer position.
         offset = this.delegate.read(buffer, offset, length);
      } catch (IOException exception) {
         this.lastException = exception;
         throw exception;
      }

      return offset;
   }
}
