package scanner;

/** Actions run later (scanner.FailureRunnable.ActionRunnable). */
public final class Actions {
    private Actions() {
    }

    public interface Action {
        void perform();
    }
}
