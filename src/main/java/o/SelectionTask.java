/*
 * Applies the controller's selection index to its list view; the index is read when the task runs,
 * not when it is created.
 */
package o;

public final class SelectionTask implements Runnable {
    private ListController controller;

    public SelectionTask(ListController listController) {
        controller = listController;
    }

    @Override
    public final void run() {
        ListController listController = controller;
        listController.views.listView.setSelection(listController.selection);
    }
}
