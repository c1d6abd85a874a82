package app;

import o.ClientApi;

/** The client of one Play services API with its options (Play services' GoogleApi), as a connectionless client holds it. */
public class SystemUtil<O extends ClientApi.Options> {
    public final ClientApi<O> api;
    public final O options;

    public SystemUtil(ClientApi<O> api, O options) {
        this.api = api;
        this.options = options;
    }
}
