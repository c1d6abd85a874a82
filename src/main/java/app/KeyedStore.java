/*
 * Abstract store that exposes its key names and a count as a long.
 */
package app;

public abstract class KeyedStore {
    public abstract java.lang.String[] keys();

    public abstract long size();
}
