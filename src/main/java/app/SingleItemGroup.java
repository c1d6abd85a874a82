/*
 * Item group whose two-argument form holds exactly one typed item, returned for index 0, with null
 * for every other index.
 */
package app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SingleItemGroup extends ItemGroup {
    public SingleItemGroup() {
    }

    public SingleItemGroup(List<java.lang.String> list, TypedItem item) {
        // The immutable singleton list is copied into a new ArrayList, giving a mutable
        // one-element list.
        super(list, new ArrayList(Collections.singletonList(item)));
    }

    public final TypedItem getType() {
        // Needs a first entry; an empty list makes get(0) throw IndexOutOfBoundsException.
        return (TypedItem) this.entries.get(0);
    }

    @Override
    public final Item getItem(int i) {
        return i == 0 ? (TypedItem) this.entries.get(0) : null;
    }

    public final TypedItem findType(int i) {
        return i == 0 ? (TypedItem) this.entries.get(0) : null;
    }
}
