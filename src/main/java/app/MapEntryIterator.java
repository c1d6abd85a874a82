/*
 * Iterates over an ArrayBackedMap's entries: first its entries list by index, then its overflow
 * map through that map's entry-set iterator. index counts steps across both parts, so an index at
 * or past entries.size() means the overflow iterator is in use. remove deletes the entry last
 * returned from whichever part held it, and may be called only once after each next.
 */
package app;

import java.util.Iterator;
import java.util.Map;

final class MapEntryIterator implements Iterator {
    private final ArrayBackedMap commands;
    private int index;
    private boolean canRemove;
    private Iterator entryIterator;

    MapEntryIterator(ArrayBackedMap map) {
        this.commands = map;
        // Starts before the first element, so the first next lands on index 0.
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        // True while list slots remain after index or the overflow has more entries; the overflow
        // iterator is created only once the overflow is found non-empty.
        return this.index + 1 < this.commands.entries.size() || (!this.commands.overflow.isEmpty() && getEntryIterator().hasNext());
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("remove() was called before next()");
        }
        this.canRemove = false;
        // The map is asked to ensure it is mutable before either part is changed.
        this.commands.ensureMutable();
        if (this.index < this.commands.entries.size()) {
            this.commands.removeEntryAt(this.index);
            // Stepping back keeps the entry that shifts into the freed slot from being skipped;
            // e.g. removing index 2 leaves index at 1, so next returns the entry now at 2.
            this.index--;
        } else {
            getEntryIterator().remove();
        }
    }

    // Entries beyond the array part are taken from the overflow map
    private Iterator getEntryIterator() {
        if (this.entryIterator == null) {
            this.entryIterator = this.commands.overflow.entrySet().iterator();
        }
        return this.entryIterator;
    }

    @Override
    public final Object next() {
        this.canRemove = true;
        this.index++;
        return this.index < this.commands.entries.size() ? (Map.Entry) this.commands.entries.get(this.index) : (Map.Entry) getEntryIterator().next();
    }
}
