/*
 * Computes a value of a caller-chosen type from a supplied Resolver.
 */
package o;

public interface ResolverExecutor {
    <T> T resolve(Resolver<T> resolver);

    public static interface Resolver<T> {
        T value();
    }
}
