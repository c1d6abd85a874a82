package o;

/** A screen with a scan button (o.ScannerClickListener): it keeps the built-in scanner it opened. */
public class ScanScreen extends BaseFragment {

    /** The built-in scanner, made on the first press of the scan button. */
    public ScannerDevice scanner;

    static String decodeFromInts(int[] codes, int length) {
        return "";
    }

    static String decodeFromChars(char[] chars, int length) {
        return "";
    }
}
