/*
 * A stateless Runnable kept as one shared instance in write; the private constructor stops other
 * copies.
 */
package o;

final class Base64Coder implements Runnable {
    static final Runnable write = new Base64Coder();

    private Base64Coder() {
    }

    // Does nothing.
    @Override
    public final void run() {
    }
}
