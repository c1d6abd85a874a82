/*
 * Unchecked exception that carries only a message and no cause.
 */
package o;

final class OperationException extends RuntimeException {
    OperationException(java.lang.String str) {
        super(str);
    }
}
