/*
 * Plain mutable holder of position-related ints and flags; it has no methods.
 */
package o;

final class PositionState {
    boolean enabled = false;
    int[] values = null;
    int size;
    int length;
    int offset;
    int mode;
    int index;
    int flags;
    int count;
    int capacity;

    boolean pending;
}
