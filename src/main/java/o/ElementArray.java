package o;

/**
 * The elements of an array-backed set, in slots 0 to size - 1.
 */
class ElementArray {
    Object[] elements;
    int size;
}
