package o;

public final class ByteXor {
   // XORs every byte whose index bit is set in the mask
   public static void xor(byte[] data, byte key, long mask) {
      for(int i = 0; i < data.length; ++i) {
         // Bit i of the mask selects byte i. Java masks the shift to 6 bits, so index 64 reuses
         // bit 0.
         if ((mask & 1L << i) != 0L) {
            data[i] = (byte)(data[i] ^ key);
         }
      }
   }
}
