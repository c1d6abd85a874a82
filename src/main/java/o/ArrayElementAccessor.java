/*
 * Reads elements by index straight from the elements array of the ElementArray it wraps.
 */
package o;

final class ArrayElementAccessor extends ElementAccessor {
    private final ElementArray data;

    ArrayElementAccessor(ElementArray data) {
        super(data);
        this.data = data;
    }

    @Override
    final Object elementAt(int i) {
        return this.data.elements[i];
    }
}
