/*
 * Runnable that calls enableMagCard on the task's ctLoaderClient each time it runs, reading that
 * field at run time.
 */
package terminal;

public final class TintModeRunner implements Runnable {
    public TintModeRunner(LoaderClientTask task) {
        this.task = task;
    }

    private LoaderClientTask task;

    @Override
    public final void run() {
        LoaderClientTask current = this.task;
        current.ctLoaderClient.enableMagCard();
    }
}
