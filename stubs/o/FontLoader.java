package o;

/** Stand-in for the printer SDK's font loader: the font file's bytes go to the printer as they are. */
public final class FontLoader {
    private FontLoader() {
    }

    public static byte[] unpack(byte[] font) {
        return font;
    }
}
