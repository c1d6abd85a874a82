/*
 * Immutable holder bundling an R$layout with an index, a long item id and integer flags.
 */
package o;

final class LayoutEntry {
    final R$layout layout;
    final int index;
    final long itemId;
    final int flags;

    LayoutEntry(R$layout layout, int index, long itemId, int flags) {
        this.layout = layout;
        this.index = index;
        this.itemId = itemId;
        this.flags = flags;
    }
}
