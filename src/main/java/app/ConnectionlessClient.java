/*
 * Holds a SystemUtil for a connectionless client and gives its superclass constructor a fixed
 * message saying the method is unsupported for such clients.
 */
package app;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

import o.ClientApi;

public final class ConnectionlessClient<O extends ClientApi.Options> extends ISignatureService$Default {
    @NotOnlyInitialized
    private final SystemUtil<O> util;

    public ConnectionlessClient(SystemUtil<O> systemUtil) {
        super("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
        this.util = systemUtil;
    }

}
