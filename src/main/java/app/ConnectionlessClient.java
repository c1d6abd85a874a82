package app;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class ConnectionlessClient<O extends StringToByteArray.Options> extends ISignatureService$Default {
    @NotOnlyInitialized
    private final SystemUtil<O> util;

    public ConnectionlessClient(SystemUtil<O> systemUtil) {
        super("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
        this.util = systemUtil;
    }

}
