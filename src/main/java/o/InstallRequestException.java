package o;

/** A failed install request, with its message (InstallException). */
public class InstallRequestException extends RuntimeException {

    public InstallRequestException(java.lang.String message) {
        super(message);
    }
}
