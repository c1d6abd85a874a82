package o;

import java.io.IOException;

/** The failures of writing a message: o.AuraInternalTerminal$showOptions$1 and its field writer o.InternalRemoteService$Companion. */
public final class MessageWriteFailures {
    private MessageWriteFailures() {
    }

    /** A message could not be written. */
    public static class Failure extends IOException {
    }

    /** A field could not be written. */
    public static class RemoteServiceException extends Failure {
    }
}
