/*
 * Iterates an ElementTable by index, with IndexedIterator driving positions from the table's size.
 */
package o;

final class TableIterator<E> extends IndexedIterator<E> {
    private final ElementTable<E> table;

    TableIterator(ElementTable<E> tableNumber, int i) {
        super(tableNumber.size(), i);
        this.table = tableNumber;
    }

    @Override
    protected final E get(int i) {
        return this.table.get(i);
    }
}
