/*
 * Its constructor creates three empty lists and keeps no reference to them.
 */
package o;

import java.util.ArrayList;

public final class ListHolder {
    public ListHolder() {
        new ArrayList();
        new ArrayList();
        new ArrayList();
    }
}
