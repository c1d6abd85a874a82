package o;

/**
 * An untagged server response line, read from left to right. type keeps the kind in bits 2-4 (4 OK, 8 NO, 12 BAD,
 * 16 BYE) and 3 in bits 0-1 for a data response.
 */
public class ImapResponse {
   public final int type;
   protected final java.lang.String text;
   protected int index;

   public ImapResponse(java.lang.String text, int type) {
      this.text = text;
      this.type = type;
   }

   public void skipSpaces() {
      while (this.index < this.text.length() && this.text.charAt(this.index) == ' ') {
         ++this.index;
      }
   }

   /** The next byte, or 0 at the end. */
   public byte readByte() {
      return this.index < this.text.length() ? (byte) this.text.charAt(this.index++) : 0;
   }

   /** The next atom (up to a space, bracket or parenthesis), or null at the end. */
   public java.lang.String readAtom() {
      skipSpaces();
      int start = this.index;
      while (this.index < this.text.length() && " []()".indexOf(this.text.charAt(this.index)) < 0) {
         ++this.index;
      }
      return this.index == start ? null : this.text.substring(start, this.index);
   }

   /** The next number, or -1 if none stands here. */
   public long readLong() {
      skipSpaces();
      int start = this.index;
      while (this.index < this.text.length() && Character.isDigit(this.text.charAt(this.index))) {
         ++this.index;
      }
      return this.index == start ? -1L : Long.parseLong(this.text.substring(start, this.index));
   }

   public void reset() {
      this.index = 0;
   }

   @Override
   public java.lang.String toString() {
      return this.text;
   }
}
