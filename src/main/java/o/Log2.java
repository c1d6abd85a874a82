package o;

/** Another name of Checks, the Kotlin compiler's checks. */
public final class Log2 extends Checks {
    private Log2() {
    }
}
