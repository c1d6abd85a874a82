/*
 * Resetter that empties a pooled List on release, so a reused list starts empty.
 */
package o;

import java.util.List;

final class ListClearer implements PoolFactory.Resetter {
    @Override
    public final void reset(Object obj) {
        ((List) obj).clear();
    }
}
