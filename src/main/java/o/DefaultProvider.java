package o;

/**
 * o.ClassLoaderCache's per-loader default: a provider for a name loads that class through the
 * context class loader when asked.
 */
final class DefaultProvider extends ClassLoaderCache {
    @Override
    public Provider getProvider(String name) {
        return () -> {
            try {
                return Class.forName(name, true, new ClassLoaderAction().run());
            } catch (ClassNotFoundException e) {
                return null;
            }
        };
    }
}
