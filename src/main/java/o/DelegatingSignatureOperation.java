/*
 * Adapts a SignatureOperation by passing apply's client and task completion source straight to the
 * handler held by its owner; the feature array, flag and count go unchanged to the superclass.
 */
package o;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

final class DelegatingSignatureOperation extends SignatureOperation {
    private final SignatureOperation.Owner owner;

    @Override
    protected final void apply(final Api.AnyClient writer, final TaskCompletionSource<Object> context) {
        this.owner.handler.handle(writer, context);
    }

    DelegatingSignatureOperation(final SignatureOperation.Owner owner, final Feature[] parts, final boolean b, final int n) {
        super(parts, b, n);
        this.owner = owner;
    }
}
