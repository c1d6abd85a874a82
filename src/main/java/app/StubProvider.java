/*
 * Looks up ViewStubCompat entries by string key, lists those keys and exposes a handle; creation
 * may fail with InitializationException.
 */
package app;

import android.content.Context;

import java.util.Set;

import o.ViewStubCompat;

public interface StubProvider {

    interface Factory {
        StubProvider create(Context context, Environment disk, Selection cache) throws InitializationException;
    }

    ViewStubCompat get(java.lang.String key) throws LookupException;

    Set<java.lang.String> getKeys();

    Object getHandle();
}
