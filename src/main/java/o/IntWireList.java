/*
 * Keeps ints in an array that doubles when full; addInt appends, and get boxes a stored value.
 */
package o;

import java.util.AbstractList;
import java.util.Arrays;

/** A repeated int field (packed varints) kept as ints (protobuf's IntArrayList shape). */
public final class IntWireList extends AbstractList<Integer> implements WireList<Integer> {
    private int[] values = new int[10];
    private int size;

    public void addInt(int value) {
        if (size == values.length) {
            // Capacity starts at 10 and doubles, so the 11th value grows it to 20.
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    @Override
    public Integer get(int index) {
        // Checked against size, not capacity, so unused slots are never read.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        return values[index];
    }

    @Override
    public int size() {
        return size;
    }
}
