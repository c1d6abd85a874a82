/*
 * A single shared extractor that gets a process name from a Context by passing it to a static
 * Firebase registrar method.
 */
package o;

import android.content.Context;

public final class ProcessNameResolver implements ContextValues.Extractor {

    private static final ProcessNameResolver INSTANCE = new ProcessNameResolver();

    private ProcessNameResolver() {
    }

    public static ContextValues.Extractor getInstance() {
        return INSTANCE;
    }

    @Override
    public java.lang.String getProcessName(Object any) {
        // The argument must be a Context; any other object makes this cast throw
        // ClassCastException.
        return com.google.firebase.FirebaseCommonRegistrar.RemoteActionCompatParcelizer((Context) any);
    }
}
