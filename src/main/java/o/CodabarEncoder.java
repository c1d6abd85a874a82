/*
 * Turns a text into the module pattern of a Codabar barcode, one boolean per module, with true for
 * bar and false for space. encode first makes sure the text is framed by a matching start and stop
 * character, adding 'A' at both ends when neither end has one. It then checks each inner character
 * and sums the total width. Finally it looks up each character's 7-bit pattern in CodabarTable and
 * expands it into modules, with a narrow space between characters.
 */
package o;

import java.util.Collection;
import java.util.Collections;

public final class CodabarEncoder extends LinearBarcodeWriter {
    /**
     * Accepted as a matching pair of start and stop characters instead of A-D.
     */
    private static final char[] altGuards = new char[]{'T', 'N', '*', 'E'};
    private static final char[] guards = new char[]{'A', 'B', 'C', 'D'};
    private static final char guard = guards[0];
    /**
     * Inner characters that take 10 modules rather than the 9 of digits, '-' and '$'.
     */
    private static final char[] extraChars = new char[]{'/', ':', '+', '.'};

    @Override
    protected final Collection<CodeFormat> getSupportedFormats() {
        return Collections.singleton(CodeFormat.CODABAR);
    }

    @Override
    public final boolean[] encode(java.lang.String contents) {
        int pattern;
        // A text this short cannot hold both a start and a stop character, so it is always framed
        // with 'A'; an empty text becomes "AA".
        if (contents.length() < 2) {
            StringBuilder sb = new StringBuilder();
            sb.append(guard);
            sb.append(contents);
            sb.append(guard);
            contents = sb.toString();
        } else {
            char first = Character.toUpperCase(contents.charAt(0));
            char last = Character.toUpperCase(contents.charAt(contents.length() - 1));
            boolean startIsGuard = CodabarTable.contains(guards, first);
            boolean endIsGuard = CodabarTable.contains(guards, last);
            boolean startIsAltGuard = CodabarTable.contains(altGuards, first);
            boolean endIsAltGuard = CodabarTable.contains(altGuards, last);
            // Both ends must come from the same set: A...B passes, while A...T or a start guard
            // with a plain last character throws.
            if (startIsGuard) {
                if (!endIsGuard) {
                    throw new IllegalArgumentException("Invalid start/end guards: ".concat(java.lang.String.valueOf(contents)));
                }
            } else if (startIsAltGuard) {
                if (!endIsAltGuard) {
                    throw new IllegalArgumentException("Invalid start/end guards: ".concat(java.lang.String.valueOf(contents)));
                }
            } else if (endIsGuard || endIsAltGuard) {
                throw new IllegalArgumentException("Invalid start/end guards: ".concat(java.lang.String.valueOf(contents)));
            } else {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(guard);
                sb2.append(contents);
                sb2.append(guard);
                contents = sb2.toString();
            }
        }
        // 20 covers the two start and stop characters at 10 modules each; each inner character
        // adds 9 or 10. Letters, including guard letters, are rejected here when they appear
        // inside the text.
        int width = 20;
        for (int index = 1; index < contents.length() - 1; index++) {
            if (Character.isDigit(contents.charAt(index)) || contents.charAt(index) == '-' || contents.charAt(index) == '$') {
                width += 9;
            } else if (CodabarTable.contains(extraChars, contents.charAt(index))) {
                width += 10;
            } else {
                StringBuilder sb3 = new StringBuilder("Cannot encode : '");
                sb3.append(contents.charAt(index));
                sb3.append('\'');
                throw new IllegalArgumentException(sb3.toString());
            }
        }
        // One extra module for each gap between characters. Example: "123" becomes "A123A", so
        // width is 20 + 3*9 = 47, plus 4 gaps, for 51 modules.
        boolean[] result = new boolean[(width + (contents.length() - 1))];
        int position = 0;
        int out = 0;
        while (position < contents.length()) {
            char c = Character.toUpperCase(contents.charAt(position));
            if (position == 0 || position == contents.length() - 1) {
                // Alternate guard characters are written as A-D.
                if (c == '*') {
                    c = 'C';
                } else if (c == 'E') {
                    c = 'D';
                } else if (c == 'N') {
                    c = 'B';
                } else if (c == 'T') {
                    c = 'A';
                }
            }
            int j = 0;
            while (true) {
                // A character that is not found leaves pattern 0, which writes seven narrow
                // elements.
                if (j >= CodabarTable.symbols.length) {
                    pattern = 0;
                    break;
                } else if (c == CodabarTable.symbols[j]) {
                    pattern = CodabarTable.patterns[j];
                    break;
                } else {
                    j++;
                }
            }
            boolean bar = true;
            int bit = 0;
            // Each set bit of the 7-bit pattern makes its element two modules wide.
            bits:
            while (true) {
                // The labelled continue restarts this loop for the next element and resets wide,
                // so each element gets at most two modules.
                int wide = 0;
                while (bit < 7) {
                    result[out] = bar;
                    out++;
                    if (((pattern >> (6 - bit)) & 1) == 0 || wide == 1) {
                        bar = !bar;
                        bit++;
                        continue bits;
                    }
                    wide++;
                }
                // No gap follows the stop character, which matches the length counted above.
                if (position < contents.length() - 1) {
                    result[out] = false;
                    out++;
                }
                position++;
                break;
            }
        }
        return result;
    }
}
