package o;

/** A UI action run later on the main thread (DialogDismissAction). */
abstract class UiAction implements Runnable {

    public abstract void execute();

    @Override
    public final void run() {
        execute();
    }
}
