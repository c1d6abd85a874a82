/*
 * Raw List extended with copying, raw element access, snapshots and adding Item objects.
 */
package o;

import java.util.List;

public interface ParcelList extends List {
    ParcelList copy();

    Object getRawElement(int i);

    List<?> snapshot();

    void addItem(Item item);
}
