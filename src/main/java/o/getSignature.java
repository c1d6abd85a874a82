/*
 * Unchecked exception carrying a message and a cause.
 */
package o;

public final class getSignature extends RuntimeException {
    public getSignature(java.lang.String str, Throwable th) {
        super(str, th);
    }
}
