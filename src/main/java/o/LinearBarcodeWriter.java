/*
 * Base for one-dimensional barcode writers. A subclass names its formats and turns the contents
 * into a row of boolean modules. encode checks the input, picks the margin and renders that row
 * into a BitMatrix whose rows are all alike. appendPattern and checkNumeric help subclasses build
 * the row.
 */
package o;

import com.google.zxing.EncodeHintType;
import java.util.Collection;
import java.util.Map;

/** The 1D writers' base (ZXing's OneDimensionalCodeWriter): a row of modules, drawn over the whole height. */
public abstract class LinearBarcodeWriter implements BarcodeWriter {

    protected abstract Collection<CodeFormat> getSupportedFormats();

    /** The modules of the code, true for a bar. */
    public abstract boolean[] encode(java.lang.String contents);

    public final scanner.BitMatrix encode(java.lang.String contents, CodeFormat format, int width, int height) {
        // With null hints the default margin is used.
        return encode(contents, format, width, height, null);
    }

    @Override
    public scanner.BitMatrix encode(java.lang.String contents, CodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
        // All checks run before any encoding: empty contents, a negative size or an unsupported
        // format throw IllegalArgumentException.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + 'x' + height);
        }
        if (!getSupportedFormats().contains(format)) {
            throw new IllegalArgumentException("Can only encode " + getSupportedFormats() + ", but got " + format);
        }
        int margin = getDefaultMargin();
        if (hints != null && hints.containsKey(EncodeHintType.MARGIN)) {
            // Any value whose toString parses as an int is accepted; anything else throws
            // NumberFormatException.
            margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
        }
        return render(encode(contents), width, height, margin);
    }

    /** Scales the modules to the width (whole multiples, centred) and fills each bar over the height. */
    private static scanner.BitMatrix render(boolean[] code, int width, int height, int margin) {
        // Example: 95 modules, margin 10, width 300 give fullWidth 105, multiple 2 and a code 190
        // pixels wide starting at left = (300 - 190) / 2 = 55. Widths below fullWidth are raised
        // to it, giving multiple 1.
        int fullWidth = code.length + margin;
        int outputWidth = Math.max(width, fullWidth);
        // A height of zero still gives one row.
        int outputHeight = Math.max(1, height);
        int multiple = outputWidth / fullWidth;
        int left = (outputWidth - code.length * multiple) / 2;
        scanner.BitMatrix matrix = new scanner.BitMatrix(outputWidth, outputHeight);
        for (int i = 0, x = left; i < code.length; i++, x += multiple) {
            if (code[i]) {
                for (int y = 0; y < outputHeight; y++) {
                    for (int dx = x; dx < x + multiple; dx++) {
                        matrix.bits[y * matrix.rowSize + (dx >> 5)] |= 1 << (dx & 31);
                    }
                }
            }
        }
        return matrix;
    }

    /** Writes the pattern's widths as alternating bar and space modules from pos; returns the modules written. */
    protected static int appendPattern(boolean[] target, int pos, int[] pattern, boolean startColor) {
        boolean color = startColor;
        int written = 0;
        for (int width : pattern) {
            for (int i = 0; i < width; i++) {
                // target must have room for the sum of the widths from pos on, or the array index
                // check throws.
                target[pos++] = color;
            }
            written += width;
            color = !color;
        }
        // For pattern {1, 1, 2} starting with a bar, this writes bar, space, bar, bar and returns
        // 4.
        return written;
    }

    protected static void checkNumeric(java.lang.String contents) {
        for (int i = 0; i < contents.length(); i++) {
            if (!Character.isDigit(contents.charAt(i))) {
                throw new IllegalArgumentException("Input should only contain digits 0-9");
            }
        }
    }

    public int getDefaultMargin() {
        // The margin is counted in modules and added to the code length before scaling.
        return 10;
    }
}
