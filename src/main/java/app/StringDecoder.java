package app;
import o.BaseFragment;
import o.OCRResult;

public class StringDecoder extends BaseFragment implements Callbacks.Listener {
    private static char[] ALPHABET = {'c', 'o', 'm', '.', 'u', 'p', 'l', 'i', 'a', 'r', 'n', 'v',
            'e', 'I', 'C', 'y', 'F', 'g', 't', '\u001e', '\u001f', 'M', 'R', '_', 's'};
    private static char BASE = '\u0005';

    static final class DecodedEntry {
        int index;
        java.lang.String text;
        DecodedEntry(int i, java.lang.String t) { index = i; text = t; }
    }

    // Digraph (Playfair-style) decoding over a BASE x BASE table; equal pairs and an odd tail are only shifted back
    private static java.lang.String decode(byte shift, char[] encoded, int length) {
        java.lang.String result;
        synchronized (OCRResult.LOCK) {
            char[] alphabet = ALPHABET;
            char base = BASE;
            char[] out = new char[length];

            if (length % 2 != 0) {
                length--;
                out[length] = (char)(encoded[length] - shift);
            }
            if (length > 1) {
                for (OCRResult.index = 0; OCRResult.index < length; OCRResult.index += 2) {
                    OCRResult.first = encoded[OCRResult.index];
                    OCRResult.second = encoded[OCRResult.index + 1];
                    if (OCRResult.first == OCRResult.second) {
                       out[OCRResult.index] = (char) (OCRResult.first - shift);
                       out[OCRResult.index + 1] = (char) (OCRResult.second - shift);
                    } else {
                       OCRResult.firstRow = OCRResult.first / base;
                       OCRResult.firstCol = OCRResult.first % base;
                       OCRResult.secondRow = OCRResult.second / base;
                       OCRResult.secondCol = OCRResult.second % base;
                       if (OCRResult.firstCol == OCRResult.secondCol) {
                          OCRResult.firstRow = (OCRResult.firstRow + base - 1) % base;
                          OCRResult.secondRow = (OCRResult.secondRow + base - 1) % base;
                          int f = OCRResult.firstRow * base + OCRResult.firstCol;
                          int g = OCRResult.secondRow * base + OCRResult.secondCol;
                          out[OCRResult.index] = alphabet[f];
                          out[OCRResult.index + 1] = alphabet[g];
                       } else if (OCRResult.firstRow == OCRResult.secondRow) {
                          OCRResult.firstCol = (OCRResult.firstCol + base - 1) % base;
                          OCRResult.secondCol = (OCRResult.secondCol + base - 1) % base;
                          int f = OCRResult.firstRow * base + OCRResult.firstCol;
                          int g = OCRResult.secondRow * base + OCRResult.secondCol;
                          out[OCRResult.index] = alphabet[f];
                          out[OCRResult.index + 1] = alphabet[g];
                       } else {
                          int f = OCRResult.firstRow * base + OCRResult.secondCol;
                          int g = OCRResult.secondRow * base + OCRResult.firstCol;
                          out[OCRResult.index] = alphabet[f];
                          out[OCRResult.index + 1] = alphabet[g];
                       }
                    }
                }
            }
            result = new java.lang.String(out);
        }
        return result;
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
