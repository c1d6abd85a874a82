/*
 * Builds a command byte array from the fixed CommandParts pieces, with literal separator bytes 3
 * and 40 between them, then a prefix, a one-byte payload length and the payload itself. It returns
 * null when the payload is longer than 255 bytes or contains any byte outside 0 to 127. The five
 * int parameters are not read.
 */
package o;

import java.nio.ByteBuffer;

public final class CommandBuilder {
   public static byte[] build(byte[] data, int reserved1, int reserved2, int reserved3, int reserved4, int reserved5) {
      ByteBuffer buffer = ByteBuffer.allocate(
         CommandParts.openingSlot.length
            + CommandParts.firstPart.length
            + 1
            + CommandParts.secondPart.length
            + 1
            + CommandParts.thirdPart.length
            + CommandParts.dataPrefixSlot.length
            + 1
            + data.length
      );
      buffer.put(CommandParts.opening);
      buffer.put(CommandParts.firstPart);
      // Each literal separator is counted as one byte in the allocation above.
      buffer.put((byte)3);
      buffer.put(CommandParts.secondPart);
      buffer.put((byte)40);
      buffer.put(CommandParts.thirdPart);
      // the payload must fit a single length byte and contain only 7-bit ASCII
      if (data.length > 255) {
         // The header bytes already written are discarded, and callers get null rather than an
         // exception.
         return null;
      } else {
         for(int index = 0; index < data.length; ++index) {
            // Java bytes are signed, so any byte of 0x80 or above reads as negative and is
            // rejected here.
            if (data[index] < 0 || data[index] > 127) {
               return null;
            }
         }

         buffer.put(CommandParts.dataPrefix);
         // After the check above the length fits one unsigned byte; for example, a length of 200
         // is stored as 0xC8.
         buffer.put((byte)data.length);
         buffer.put(data);
         return buffer.array();
      }
   }
}
