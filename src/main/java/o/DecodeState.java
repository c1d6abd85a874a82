package o;

/**
 * Holds four digit slots and the accumulated text. values is shared by every instance.
 */
final class DecodeState {
    static final int[] values = {24, 20, 18, 17, 12, 6, 3, 10, 9, 5};
    final int[] digits = new int[4];
    final StringBuilder text = new StringBuilder();
}
