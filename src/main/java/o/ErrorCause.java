package o;

/**
 * A cause that an ADeviceInterceptor carries.
 */
public class ErrorCause extends Exception {
}
