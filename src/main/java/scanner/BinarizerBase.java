package scanner;

/** Turns a LuminanceSource's grey levels into black and white (ZXing's Binarizer). */
public abstract class BinarizerBase {
    private final LuminanceSource source;

    protected BinarizerBase(LuminanceSource source) {
        this.source = source;
    }

    public final LuminanceSource getLuminanceSource() {
        return source;
    }

    /** Row y in black (set) and white bits, reusing row when it is big enough. */
    public abstract BitArray getBlackRow(int y, BitArray row);

    /** The whole image in black and white bits; NoMatchException where it has none. */
    public abstract BitMatrix getBlackMatrix() throws o.NoMatchException;

    /** A binarizer of the same kind over another source. */
    public abstract BinarizerBase createBinarizer(LuminanceSource source);
}
