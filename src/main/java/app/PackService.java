package app;

/**
 * The asset-pack service of one app (its package name), reached through its connection manager.
 * The remote call itself is the bound service's (notifyModuleCompleted).
 */
abstract class PackService {
    static final PlayCoreLogger logger = new PlayCoreLogger("AssetPackServiceImpl");
    final String packageName;
    final RemoteServiceManager connection;

    PackService(String packageName, RemoteServiceManager connection) {
        this.packageName = packageName;
        this.connection = connection;
    }

    /** Tells the service that the session's module is done; retriesLeft more tries on error. */
    abstract void notifyModuleCompleted(int sessionId, String moduleName, int retriesLeft);

    /** The service's error, by its error code. */
    static final class PackException extends Exception {
        final int errorCode;

        PackException(int errorCode) {
            super("Asset Pack Download Error(" + errorCode + ")");
            this.errorCode = errorCode;
        }
    }
}
