/*
 * Supplies IndexBasedIterator with elements by reading the held ArrayHolder's values array at each
 * index it asks for.
 */
package o;

final class ArrayValuesIterator extends IndexBasedIterator {
    private final ArrayHolder data;
    ArrayValuesIterator(ArrayHolder holder) {
        super(holder);
        data = holder;
    }

    @Override
    final Object elementAt(int i) {
        return data.values[i];
    }
}
