/*
 * Creator that builds a fresh empty ArrayList whenever the list pool has none to hand out.
 */
package o;

import java.util.ArrayList;

final class ListCreator implements PoolFactory.Creator {
    @Override
    public final Object create() {
        return new ArrayList();
    }
}
