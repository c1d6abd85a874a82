package common;

/** The measurement service client that common.SendConsentSettingsTask runs against: the bound service (null while not
 * bound), the host whose log takes the failures, and what follows each call. */
abstract class ServiceClient {
    RemoteService service;

    abstract Host getHost();

    /** Runs after each call to the service (the client keeps the binding a while longer). */
    abstract void afterServiceCall();

    interface Host {
        Log getLog();
    }

    interface Log {
        void logFailure(String message);

        void logFailureWithCause(String message, Throwable cause);
    }
}
