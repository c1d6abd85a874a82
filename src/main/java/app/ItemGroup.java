package app;

import java.util.ArrayList;
import java.util.List;

/** A named group of items (app.SingleItemGroup holds one): its names and its entries. */
public abstract class ItemGroup {
    public final List<String> names;
    public final List entries;

    protected ItemGroup() {
        this(new ArrayList<String>(), new ArrayList());
    }

    protected ItemGroup(List<String> names, List entries) {
        this.names = names;
        this.entries = entries;
    }

    /** The entry at the position, or null when there is none. */
    public abstract Item getItem(int position);
}
