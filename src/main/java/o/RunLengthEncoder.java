/*
 * Encodes a packed 1-bit-per-pixel bitmap into a sequence of blocks. Each block is HEADER_PREFIX,
 * the row width in bits and the block's row count (both little-endian 16-bit), the run-length
 * coded rows, then HEADER_SUFFIX. The first block holds up to 600 rows and later blocks up to 300;
 * the last block takes whatever rows remain. Runs of 0x00 or 0xFF bytes become the byte followed
 * by a count from 1 to 255, and every other byte is copied as is. All output goes through one
 * fixed 172032-byte buffer, so larger output throws BufferOverflowException.
 */
package o;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class RunLengthEncoder {
   /**
    * Written before the dimensions of every block.
    */
   private static byte[] HEADER_PREFIX = new byte[]{8, 67, 82, 0, 0, 0, 0, 0};
   /**
    * Written after the data of every block.
    */
   private static byte[] HEADER_SUFFIX = new byte[]{8, 67, 82, -1, 0};

   public static byte[] encodeBlocks(byte[] data, int width, int height) {
      ByteBuffer buffer = ByteBuffer.allocate(172032);
      // Rounds up to whole bytes; for example, a width of 100 gives 12 full bytes plus 4 leftover
      // pixels, so 13 bytes per row and a header width of 104 bits.
      int bytesPerRow = width / 8;
      if (width % 8 != 0) {
         bytesPerRow++;
      }

      int rowsPerBlock = 600;
      boolean firstBlock = true;
      int end = 0;
      int offset = 0;
      // Example: with height 1000 the blocks are 600 rows, then 300, then a final 100, because 400
      // is still above 300 but 100 is not.
      while (height > 0) {
         if (height > rowsPerBlock) {
            buffer.put(HEADER_PREFIX);
            int rowBits = bytesPerRow << 3;
            // Low byte first; a row width of 384 bits is written as 128 then 1.
            buffer.put((byte)(rowBits % 256));
            buffer.put((byte)(rowBits / 256));
            buffer.put((byte)(rowsPerBlock % 256));
            buffer.put((byte)(rowsPerBlock / 256));
            int blockSize = bytesPerRow * rowsPerBlock;
            end += blockSize;
            // writeRun returns exactly blockSize, because runs are capped at end, so offset stays
            // aligned with the start of the next block.
            offset += writeRun(data, buffer, blockSize, offset, end);
            buffer.put(HEADER_SUFFIX);
            height -= rowsPerBlock;
            // only the first block is 600 rows tall, the following ones take 300
            if (firstBlock) {
               rowsPerBlock = 300;
               firstBlock = false;
            }
            continue;
         }

         // Final block, used once the remaining height is no more than the current block size; its
         // header carries the actual remaining row count.
         buffer.put(HEADER_PREFIX);
         int rowBits = bytesPerRow << 3;
         buffer.put((byte)(rowBits % 256));
         buffer.put((byte)(rowBits / 256));
         buffer.put((byte)(height % 256));
         buffer.put((byte)(height / 256));
         int blockSize = height * bytesPerRow;
         end += blockSize;
         offset += writeRun(data, buffer, blockSize, offset, end);
         buffer.put(HEADER_SUFFIX);
         height = 0;
      }

      // Trims the output to the bytes actually written.
      return Arrays.copyOfRange(buffer.array(), 0, buffer.position());
   }

   /**
    * Counts how many consecutive bytes from start equal value, stopping before end and capping at
    * 255 so that the count fits one byte. For example, 300 zero bytes give 255 here, and the
    * caller then codes the remaining 45 as a second run.
    */
   private static int countRun(byte[] data, byte value, int start, int end) {
      int count = 0;

      int next;
      // Whenever writeRun calls this, data[start] already equals value and start < end, so the
      // result is at least 1.
      while(start < end && value == data[start]) {
         next = count + 1;
         if (next == 255) {
            return next;
         }

         count = next;
         ++start;
      }

      next = count;
      return next;
   }

   /**
    * Codes length bytes starting at offset, never letting a run extend past end, and returns how
    * many bytes it consumed.
    */
   private static int writeRun(byte[] data, ByteBuffer buffer, int length, int offset, int end) {
      int index = 0;

      while(true) {
         while(index < length) {
            int position = index + offset;
            int run;
            if (data[position] == 0) {
               run = countRun(data, (byte)0, position, end);
               buffer.put((byte)0);
               buffer.put((byte)run);
               // Together with the ++index below, this advances past the whole run.
               index += run - 1;
            } else if ((data[position] & 255) == 255) {
               run = countRun(data, (byte)-1, position, end);
               buffer.put((byte)-1);
               buffer.put((byte)run);
               index += run - 1;
            } else {
               buffer.put(data[position]);
            }

            ++index;
         }

         return index;
      }
   }
}
