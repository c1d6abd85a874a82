/*
 * Base for writers that read a fixed-width field from the parser's bit array, let the subclass
 * append a header and transform the value, then append it padded to six digits.
 */
package o;

abstract class CodeWriter extends GtinEncoder {
    CodeWriter(BitBuffer bits) {
        super(bits);
    }

    protected abstract int convert(int i);

    protected abstract void appendHeader(StringBuilder buff, int value);

    final void write(StringBuilder buff, int currentPosition, int size) {
        int i = BitFields.readValue(parser().bits, currentPosition, size);
        appendHeader(buff, i);
        int currentDigit = convert(i);
        int pow = 100000;
        // Pad the value with leading zeros to six digits.
        for (int i3 = 0; i3 < 5; i3++) {
            // Example: 42 gets four zeros, giving 000042.
            if (currentDigit / pow == 0) {
                buff.append('0');
            }
            pow /= 10;
        }
        buff.append(currentDigit);
    }
}
