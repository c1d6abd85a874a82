package o;

/** A fixed table of elements read by index (TableIterator walks it). */
interface ElementTable<E> {
    int size();

    E get(int index);
}
