/*
 * Wraps a stream whose own skip may return less than was asked. When the wrapped skip returns 0,
 * one byte is read so that a stall can be told apart from the end of the stream.
 */
package com.mivorio.dev86290.app252348;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class FullySkippingInputStream extends FilterInputStream {
   public FullySkippingInputStream(InputStream inputStream) {
      super(inputStream);
   }

   // Keeps skipping until the requested count is reached or the stream ends.
   @Override
   public final long skip(long total) throws IOException {
      long count = 0L;
      long remainingAllowed = 0L;

      for(count = remainingAllowed; count < total; count += remainingAllowed) {
         remainingAllowed = this.in.skip(total - count);
         // Zero skipped is either a stall or the end; reading one byte decides, and -1 stops the
         // loop with the partial count.
         if(remainingAllowed == 0L) {
            if(this.read() < 0) {
               break;
            }

            remainingAllowed = 1L;
         }
      }

      // Example: total 10, the wrapped skip gives 4, then 0 (the read returns a byte, counted as
      // 1), then 5, so 10 is returned.
      return count;
   }
}
