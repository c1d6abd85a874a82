package o;

/** Shared runnables: EMPTY does nothing (o.RegistrationMethods.Builder's default completion). */
public final class Runnables {
    public static final Runnable EMPTY = new Runnable() {
        @Override
        public void run() {
        }
    };

    private Runnables() {
    }
}
