package o;

/**
 * The values of an array-backed map, in slots 0 to size - 1.
 */
class ArrayHolder {
    Object[] values;
    int size;
}
