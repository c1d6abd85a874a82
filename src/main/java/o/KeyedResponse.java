package o;

/** A numbered data response ("* 12 EXISTS"): its number, its key, and the rest of the line to read. */
public class KeyedResponse extends ImapResponse {
   public final int number;
   public final java.lang.String key;

   public KeyedResponse(int number, java.lang.String key, java.lang.String rest) {
      super(rest, 3);
      this.number = number;
      this.key = key;
   }

   /** A parenthesized modifier ("(EARLIER)") standing next, without its parentheses; null if none. */
   public java.lang.String readModifier() {
      skipSpaces();
      if (this.index < this.text.length() && this.text.charAt(this.index) == '(') {
         int end = this.text.indexOf(')', this.index);
         if (end < 0) {
            end = this.text.length();
         }
         java.lang.String modifier = this.text.substring(this.index + 1, end);
         this.index = Math.min(end + 1, this.text.length());
         return modifier;
      }
      return null;
   }
}
