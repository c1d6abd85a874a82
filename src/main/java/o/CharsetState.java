/*
 * Holds a position, starting at 0, and one of three modes, starting at NUMERIC.
 */
package o;

final class CharsetState {
    int position = 0;
    Mode mode = Mode.NUMERIC;

    enum Mode {
        NUMERIC,
        ALPHA,
        ISO_IEC_646
    }
}
