/*
 * Builds a "(01)"-prefixed element string. appendPrefix writes a leading 9. appendDigits then
 * reads four 10-bit values from the parser's bit buffer and adds a check digit over the 13 digits
 * after the prefix.
 */
package o;

public abstract class GtinEncoder extends BaseFieldDecoder {
    // Appends the mod-10 check digit computed over the 13 digits that begin at start.
    private static void appendCheckDigit(StringBuilder sb, int start) { int sum = 0; for (int i = 0; i < 13; i++) { int digit = sb.charAt(i + start) - 48; if ((i & 1) == 0) { digit *= 3; } sum += digit; } int check = 10 - (sum % 10); if (check == 10) { check = 0; } sb.append(check); }
    protected GtinEncoder(BitBuffer bits) { super(bits); }
    /**
     * Each value is zero-padded to three digits (7 becomes 007), so four groups give twelve
     * digits.
     */
    final void appendDigits(StringBuilder sb, int position, int checkStart) { for (int i = 0; i < 4; i++) { int value = BitFields.readValue(parser().bits, (i * 10) + position, 10); if (value / 100 == 0) { sb.append('0'); } if (value / 10 == 0) { sb.append('0'); } sb.append(value); } appendCheckDigit(sb, checkStart); }
    protected final void appendPrefix(StringBuilder sb, int position) { sb.append("(01)"); int length = sb.length(); sb.append('9'); appendDigits(sb, position, length); }
}
