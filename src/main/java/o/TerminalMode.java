package o;

/** Whether the payment terminal works interactively, prompting on the screen (o.PromoTypeListener). */
public final class TerminalMode {
    public static volatile boolean interactive = true;

    private TerminalMode() {
    }

    public static boolean isInteractive() {
        return interactive;
    }
}
