/*
 * Escapes a byte block one byte at a time: named C escapes for control bytes, backslash and both
 * quotes, printable ASCII as itself, and a three-digit octal escape for any other byte.
 */
package o;

/** Escapes bytes for the protobuf text format: C escapes, printable ASCII as is, other bytes in octal. */
final class TextEscaper {
    private TextEscaper() {
    }

    static String escape(ByteBlock input) {
        // The capacity equals the input size; escaped bytes grow the builder past it.
        StringBuilder builder = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            byte b = input.byteAt(i);
            switch (b) {
                case 0x07: builder.append("\\a"); break;
                case '\b': builder.append("\\b"); break;
                case '\f': builder.append("\\f"); break;
                case '\n': builder.append("\\n"); break;
                case '\r': builder.append("\\r"); break;
                case '\t': builder.append("\\t"); break;
                case 0x0b: builder.append("\\v"); break;
                case '\\': builder.append("\\\\"); break;
                case '\'': builder.append("\\'"); break;
                case '"': builder.append("\\\""); break;
                default:
                    // Java bytes are signed, so 0x80 to 0xFF arrive negative, fail this range and
                    // take the octal branch.
                    if (b >= 0x20 && b <= 0x7e) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        // The unsigned shift and masks give three octal digits; for 0xFF (-1) they
                        // are 3, 7, 7, producing \377, and 0x01 gives \001.
                        builder.append((char) ('0' + ((b >>> 6) & 3)));
                        builder.append((char) ('0' + ((b >>> 3) & 7)));
                        builder.append((char) ('0' + (b & 7)));
                    }
            }
        }
        return builder.toString();
    }
}
