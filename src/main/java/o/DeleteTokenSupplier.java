/*
 * Supplies an asynchronous task for a given scope, authorized entity and subtype. It sends a
 * request through the instance's token client, then chains the responder's result through a
 * ResultHandler on the main-thread executor. The chained result is finally passed to the
 * instance's read method with the same three values.
 */
package o;

import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;

final class DeleteTokenSupplier
        implements TokenRequests.TaskProvider
{
    private final FirebaseInstanceId instanceId;
    private final String scope;
    private final String authorizedEntity;
    private final String subtype;

    DeleteTokenSupplier(FirebaseInstanceId instanceId, String scope, String authorizedEntity, String subtype)
    {
        this.instanceId = instanceId;
        this.scope = scope;
        this.authorizedEntity = authorizedEntity;
        this.subtype = subtype;
    }

    @Override
    public final AsyncResult provide()
    {
        // Fields are copied into final locals so the lambda below captures fixed values.
        final FirebaseInstanceId id = instanceId;
        final String scope2 = scope;
        final String authorizedEntity2 = authorizedEntity;
        final String subtype2 = subtype;
        TokenClient client = id.initViewTreeOwners;
        Bundle extras = new Bundle();
        // The same Bundle passed here is then fed into the responder chain below.
        client.sendRequest(scope2, authorizedEntity2, subtype2, extras);

        return client.responder.then(extras).then(ExecutorProvider.mainThread(), new ResultHandler(client)).then(id.read,
                (ResultContinuation<String, Object>) result -> id.read(authorizedEntity2, subtype2, scope2, result));
    }
}
