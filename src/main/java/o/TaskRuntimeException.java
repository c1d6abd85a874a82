/*
 * Unchecked exception that carries another throwable as its cause.
 */
package o;

public final class TaskRuntimeException extends RuntimeException {
    public TaskRuntimeException(Throwable th) {
        super(th);
    }
}
