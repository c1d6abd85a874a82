/*
 * Abstract source of an Android Context and of a possibly null supplier of an optional payload.
 */
package o;

import android.content.Context;

import javax.annotation.Nullable;

abstract class ContextProvider {

    abstract Context context();

    @Nullable
    abstract ValueSupplier<java.util.Optional<Payload>> outcomes();
}
