package terminal;

public final class TintModeRunner implements Runnable {
    public TintModeRunner(ShowDialogTask task) {
        this.task = task;
    }

    private ShowDialogTask task;

    @Override
    public final void run() {
        ShowDialogTask current = this.task;
        current.ctLoaderClient.enableMagCard();
    }
}
