package scanner;

import o.NoMatchException;

/** The errors of the image binarizers. */
public final class ScannerErrors {
    private ScannerErrors() {
    }

    /** No barcode can be told apart in the image (its grey levels have no two peaks). */
    public static NoMatchException notFound() {
        return NoMatchException.getInstance();
    }
}
