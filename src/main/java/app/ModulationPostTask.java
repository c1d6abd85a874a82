/*
 * Posts a ModulationTask for the controller and its modulation onto the queue's handler. Nothing
 * is posted if the controller is not enabled at the moment this runnable runs.
 */
package app;

public final class ModulationPostTask implements Runnable {
    private CardController owner;
    private Modulation modulate;

    public ModulationPostTask(CardController controller, Modulation modulation) {
        this.owner = controller;
        this.modulate = modulation;
    }

    @Override
    public final void run() {
        CardController controller = this.owner;
        Modulation modulation = this.modulate;
        if (controller.enabled) {
            HandlerQueue queue = controller.queue;
            ModulationTask task = new ModulationTask(controller, modulation);
            // prepare and the post both happen inside the queue lock, so another thread holding
            // that lock cannot run between the two steps.
            synchronized (queue.lock) {
                queue.prepare();
                queue.handler.post(task);
            }
        }
    }
}
