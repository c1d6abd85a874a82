/*
 * Generic interface whose single method supplies an iterator over elements of type T.
 */
package o;

import java.util.Iterator;

public interface IterableSource<T> {
    Iterator<T> iterator();
}
