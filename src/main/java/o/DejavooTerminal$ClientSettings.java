package o;

/** The settings a Play services API client is built with (o.ClientApi.ClientBuilder). */
public final class DejavooTerminal$ClientSettings {
    private final java.util.Set<com.google.android.gms.common.api.Scope> scopes = new java.util.HashSet<>();
    private final SignInOptions signInOptions = new SignInOptions();
    private Integer sessionId;

    public java.util.Set<com.google.android.gms.common.api.Scope> getScopes() {
        return scopes;
    }

    public SignInOptions getSignInOptions() {
        return signInOptions;
    }

    public void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }
}
