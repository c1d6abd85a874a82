/*
 * Entry-set view backed by a CompactMap. Size, clear and iteration go straight to the map.
 * Contains and remove first check for a delegate map and defer to its entry set if one exists;
 * otherwise they work on the map's own hash arrays.
 */
package o;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import app.ObjectUtil;

final class EntrySet extends AbstractSet {
    private final CompactMap backing;

    EntrySet(final CompactMap backing) {
        this.backing = backing;
    }

    @Override
    public final int size() {
        return this.backing.size();
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final Iterator iterator() {
        return this.backing.entryIterator();
    }

    @Override
    public final boolean contains(@NullableDecl final Object o) {
        final Map delegate = this.backing.delegateOrNull();
        if (delegate != null) {
            return delegate.entrySet().contains(o);
        }
        found:
        {
            // Matches only when the key is present and the stored value equals the entry's value
            // under ObjectUtil.equal. Objects that are not Map.Entry are never contained.
            if (o instanceof Map.Entry) {
                final Map.Entry entry = (Map.Entry) o;
                final int index = CompactMap.indexOf(this.backing, entry.getKey());
                if (index != -1) {
                    if (ObjectUtil.equal(this.backing.values[index], entry.getValue())) {
                        break found;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final boolean remove(@NullableDecl final Object o) {
        final Map delegate = this.backing.delegateOrNull();
        if (delegate != null) {
            return delegate.entrySet().remove(o);
        }
        if (o instanceof Map.Entry) {
            final Map.Entry entry = (Map.Entry) o;
            // If needsAllocation reports true, the entry is treated as absent and nothing changes.
            if (this.backing.needsAllocation()) {
                return false;
            }
            final int mask = this.backing.hashMask();
            // Removes the entry only when both key and value match, returning the freed slot or
            // -1.
            final int removed = HashTableUtil.remove(entry.getKey(), entry.getValue(), mask, this.backing.table, this.backing.entries, this.backing.keys, this.backing.values);
            if (removed == -1) {
                return false;
            }
            // moveLastEntry is called with the freed slot and the same mask before size is
            // decremented, and the modification count is bumped last.
            this.backing.moveLastEntry(removed, mask);
            --this.backing.size;
            this.backing.incrementModCount();
            return true;
        }
        return false;
    }
}
