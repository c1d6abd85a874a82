/*
 * Abstract unchecked exception base whose constructors pass either a message or a cause to
 * RuntimeException.
 */
package o;

public abstract class BaseRuntimeException extends RuntimeException {
    public BaseRuntimeException(java.lang.String s) {
        super(s);
    }

    public BaseRuntimeException(Throwable throwable) {
        super(throwable);
    }
}
