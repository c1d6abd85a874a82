package o;

/** Shows the order's total at the bottom of o.ItemDialogController's screen (run on the UI thread). */
final class BottomInfoTask implements Runnable {
    private final ItemDialogController controller;

    BottomInfoTask(ItemDialogController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.showBottomInfo();
    }
}
