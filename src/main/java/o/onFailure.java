/*
 * Maps a name to one of four modes, each carrying a fixed integer from 0 to 3.
 */
package o;

public interface onFailure {
    Mode getMode(java.lang.String name);

    enum Mode {
        NONE(0),
        SDK(1),
        GLOBAL(2),
        COMBINED(3);

        /**
         * Values run 0 to 3 in declaration order.
         */
        public final int value;

        Mode(int value) {
            this.value = value;
        }
    }
}
