/*
 * Resolves a continuation into an instance-id token for one scope and audience. It first reads the
 * instance id and looks up a cached token. A token that is still fresh and was stored under the
 * current version comes back at once, wrapped in an already-completed ResultTask. Otherwise scope,
 * audience and a new TokenRequest go to the instance's request handler, and the task it gives back
 * is returned.
 */
package o;

import com.google.firebase.iid.FirebaseInstanceId;

import java.lang.String;

public final class TokenFetcher implements TaskContinuation {
    private final FirebaseInstanceId instanceId;
    private final String scope;
    private final String audience;
    @Override public final Object resolve(TaskHandle previous) {
        FirebaseInstanceId firebaseInstanceId = instanceId;
        String requestScope = scope;
        String requestAudience = audience;
        String id = firebaseInstanceId._access$001();
        TokenStore.Token cachedToken = FirebaseInstanceId.access$001.read(firebaseInstanceId.RemoteActionCompatParcelizer(), requestScope, requestAudience);
        // Starts true so that a missing cached token also leads to a new request.
        boolean needsRefresh = true;
        if (cachedToken != null) {
            String currentVersion = firebaseInstanceId.IconCompatParcelizer._access$001();
            // a cached token is reused only while it is fresh and was stored for the current version
            boolean valid = System.currentTimeMillis() <= cachedToken.timestamp + TokenStore.Token.refreshPeriod && currentVersion.equals(cachedToken.version);
            if (valid) {
                needsRefresh = false;
            }
        }
        if (!needsRefresh) {
            // The id read before the cache lookup is paired with the cached token string.
            InstanceToken result = new InstanceToken(id, cachedToken.token);
            ResultTask resultTask = new ResultTask();
            resultTask.setResult(result);
            return resultTask;
        }
        return firebaseInstanceId.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer(requestScope, requestAudience, new TokenRequest(firebaseInstanceId, id, requestScope, requestAudience));
    }
    public TokenFetcher(FirebaseInstanceId firebaseInstanceId, String scope, String audience) { instanceId = firebaseInstanceId; this.scope = scope; this.audience = audience; }
}
