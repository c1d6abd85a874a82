package o;

import java.util.Set;

/**
 * Callback for scope requests.
 */
public interface ScopeAccessCallback {

    /**
     * Delivers a proxy together with a set of scopes.
     *
     * @param findAccessProxy the proxy.
     * @param set the set of scopes.
     */
    public void onScopesRequested(com.google.android.gms.common.internal.IAccountAccessor findAccessProxy, Set<com.google.android.gms.common.api.Scope> set);

    /**
     * Delivers an error result.
     *
     * @param error the error.
     */
    public void onScopesRequestFailed(com.google.android.gms.common.ConnectionResult error);

}
