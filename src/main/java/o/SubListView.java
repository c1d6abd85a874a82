/*
 * Read-only window of size elements starting at offset in a backing ReadOnlyList. It shares the
 * backing internal array, shifting the start and end bounds by offset, and maps each index onto
 * the parent.
 */
package o;

import java.util.List;

final class SubListView extends ReadOnlyList {
    private final transient int size;
    private final transient int offset;
    private final ReadOnlyList list;
    
    SubListView(final ReadOnlyList list, final int offset, final int size) {
        this.list = list;
        this.offset = offset;
        this.size = size;
    }
    
    public final int size() {
        return this.size;
    }
    
    @Override
    final Object[] internalArray() {
        return this.list.internalArray();
    }
    
    @Override
    final int internalArrayStart() {
        return this.list.internalArrayStart() + this.offset;
    }
    
    @Override
    final int internalArrayEnd() {
        // The end is computed from the parent's start, not its end: parent start 2, offset 3 and
        // size 4 give 9.
        return this.list.internalArrayStart() + this.offset + this.size;
    }
    
    @Override
    final boolean isPartialView() {
        return true;
    }
    
    public final Object get(final int index) {
        // The index is checked against this view's size, not the parent's.
        Checks.checkElementIndex(index, this.size);
        return this.list.get(index + this.offset);
    }
    
    public final ReadOnlyList subRange(final int fromIndex, final int toIndex) {
        Checks.checkPositionIndexes(fromIndex, toIndex, this.size);
        final ReadOnlyList list = this.list;
        final int offset = this.offset;
        // A nested range is requested from the parent directly. With offset 3, subRange(1, 3) asks
        // the parent for subList(4, 6), so the result is built on the parent rather than on this
        // view.
        return (ReadOnlyList)list.subList(fromIndex + offset, toIndex + offset);
    }
    
    public final List subList(final int fromIndex, final int toIndex) {
        return this.subRange(fromIndex, toIndex);
    }
}
