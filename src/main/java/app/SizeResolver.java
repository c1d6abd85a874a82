/*
 * Resolves a SizeSpec for a string type, an int and a Size, and maps each TypedConfig to a Size
 * from lists of specs and configs.
 */
package app;

import android.content.Context;
import android.util.Size;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface SizeResolver {
    interface Factory {
        SizeResolver create(Context context, Object disk, Set<java.lang.String> factoryDependencies) throws InitializationException;
    }
    SizeSpec resolveSpec(java.lang.String type, int aperture, Size size);

    Map<TypedConfig<?>, Size> resolveSizes(java.lang.String type, List<SizeSpec> aperture, List<TypedConfig<?>> size);
}
