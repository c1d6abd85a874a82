package o;

/**
 * A connection to a messenger service, as o.ByteUtil completes it: write is its state (2 once the service
 * is set, 4 once it failed), service the bound messenger, and a thread waiting on it is woken on either.
 */
final class MessengerConnection {
    int write;
    BinderMessenger service;
    int failureCode;
    String failureMessage;

    /** Marks the connection failed with the reason, and wakes its waiters. */
    synchronized void fail(int code, String message) {
        write = 4;
        failureCode = code;
        failureMessage = message;
        notifyAll();
    }

    /** The follow-up once the service is set: wakes the threads waiting to use it. */
    synchronized void RemoteActionCompatParcelizer() {
        notifyAll();
    }
}
