/*
 * Runs error correction in place over a run of data bytes followed by error-correction bytes in an
 * array, then copies only the corrected data positions back. A correction failure from the
 * corrector is rethrown as ChecksumFailure.
 */
package o;

public final class InterleavedDecoder {
    private final ErrorCorrector decoder;

    // mode 0 corrects all codewords, modes 1 and 2 only every second one
    public final void decode(byte[] bytes, int start, int dataCount, int ecCount, int mode) throws ChecksumFailure {
        int total = dataCount + ecCount;
        // For example, with mode 1 and 10 bytes the step is 2, so positions 0,2,4,6,8 fill
        // values[0..4]; mode 2 takes positions 1,3,5,7,9 instead, and the corrector is told
        // ecCount/2 check symbols.
        int step = mode == 0 ? 1 : 2;
        int[] values = new int[total / step];
        for (int i = 0; i < total; i++) {
            if (mode == 0 || i % 2 == mode - 1) {
                values[i / step] = bytes[i + start] & 255;
            }
        }
        try {
            this.decoder.correct(values, ecCount / step);
            for (int i = 0; i < dataCount; i++) {
                if (mode == 0 || i % 2 == mode - 1) {
                    bytes[i + start] = (byte) values[i / step];
                }
            }
        } catch (DecodingFailure e) {
            throw ChecksumFailure.getInstance();
        }
    }

    public InterleavedDecoder() {
        ErrorCorrector corrector = new ErrorCorrector(GaloisField.DEFAULT_FIELD);
        this.decoder = corrector;
    }
}
