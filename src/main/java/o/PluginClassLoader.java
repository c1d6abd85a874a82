package o;

import dalvik.system.PathClassLoader;

/**
 * Child-first class loader: classes are looked up in its own path before the parent,
 * except for platform classes.
 */
public final class PluginClassLoader extends PathClassLoader {
    public PluginClassLoader(java.lang.String str, ClassLoader classLoader) {
        super(str, classLoader);
    }

    @Override
    protected final Class<?> loadClass(java.lang.String str, boolean z) throws ClassNotFoundException {
        // Names starting with java. or android. skip this path and always come from the parent, so
        // a plugin cannot shadow them; any other name is searched here first.
        if (!str.startsWith("java.") && !str.startsWith("android.")) {
            try {
                return findClass(str);
            } catch (ClassNotFoundException e) {
                // not in this path, fall back to the parent
            }
        }
        return super.loadClass(str, z);
    }
}
