/*
 * Stops a caller from consuming more than a mark's readLimit bytes before reset. mark stores that
 * budget in limit. read, skip and the array read first shrink their request through clampToLimit,
 * then subtract what was actually consumed through consumeLimit. reset restores the unlimited
 * state.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
   // Integer.MIN_VALUE means no mark limit is set.
   public int limit;

   public LimitedInputStream(ExceptionRecordingInputStream source) {
      super(source);
      this.limit = Integer.MIN_VALUE;
   }

   /**
    * Returns -1 when the budget is 0. Otherwise it returns the request trimmed to the remaining
    * budget: limit 3 with a request of 10 gives 3. With no mark, the request passes through
    * unchanged.
    */
   public final long clampToLimit(long requested) {
      long current = this.limit;
      boolean exhausted;
      if (current == 0L) {
         exhausted = true;
      } else {
         exhausted = false;
      }

      if (exhausted) {
         return -1L;
      } else {
         long unset = Integer.MIN_VALUE;
         if (current != unset && requested > current) {
            return current;
         } else {
            return requested;
         }
      }
   }

   public final void consumeLimit(long consumed) {
      int current = this.limit;
      // Leaves the unlimited marker untouched and ignores a -1 end-of-stream result, so neither is
      // subtracted from the budget.
      if (current != Integer.MIN_VALUE && consumed != -1L) {
         this.limit = current - (int)consumed;
      }

   }

   public final int available() throws IOException {
      int count = this.limit;
      if (count == Integer.MIN_VALUE) {
         count = super.available();
      } else {
         // Never reports more bytes than the remaining budget allows.
         count = Math.min(count, super.available());
      }

      return count;
   }

   public final synchronized void mark(int readLimit) {
      super.mark(readLimit);
      this.limit = readLimit;
   }

   public final int read() throws IOException {
      // Reports end of stream once the budget reaches 0, even if the source still has data.
      if (this.clampToLimit(1L) == -1L) {
         return -1;
      } else {
         int value = super.read();
         this.consumeLimit(1L);
         return value;
      }
   }

   public final synchronized void reset() throws IOException {
      super.reset();
      this.limit = Integer.MIN_VALUE;
   }

   public final long skip(long count) throws IOException {
      count = this.clampToLimit(count);
      if (count == -1L) {
         // A spent budget reports 0 bytes skipped instead of -1, because skip has no end-of-stream
         // value.
         return 0L;
      } else {
         count = super.skip(count);
         this.consumeLimit(count);
         return count;
      }
   }

   public final int read(byte[] buffer, int offset, int length) throws IOException {
      // The clamped value never exceeds length, so the int cast keeps it intact.
      length = (int)this.clampToLimit(length);
      if (length == -1) {
         return -1;
      } else {
         offset = super.read(buffer, offset, length);
         this.consumeLimit(offset);
         return offset;
      }
   }
}
