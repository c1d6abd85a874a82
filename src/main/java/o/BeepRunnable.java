/*
 * One shared Runnable whose run does nothing; the private constructor makes INSTANCE the only
 * instance.
 */
package o;

final class BeepRunnable implements Runnable {
    static final BeepRunnable INSTANCE = new BeepRunnable();

    private BeepRunnable() {
    }

    @Override
    public final void run() {
    }
}
