/*
 * Adds no behavior to Nepcore; each constructor passes its argument, if any, straight to the
 * matching superclass constructor.
 */
package o;

public final class ADeviceInterceptor extends Nepcore {
    public ADeviceInterceptor() {
        super();
    }

    public ADeviceInterceptor(java.lang.String description) {
        super(description);
    }

    public ADeviceInterceptor(ErrorCause cause) {
        super(cause);
    }
}
