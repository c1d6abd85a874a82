/*
 * A completion listener that, once its task finishes, removes its TaskCompletionSource from the
 * owner's pending collection so that finished calls are no longer tracked.
 */
package o;

final class ListenerRemover implements app.CompleteListener {
    private final TaskCompletionSource<?> item;
    private final ClientCallTasks owner;

    ListenerRemover(ClientCallTasks parent, TaskCompletionSource<?> registration) {
        this.owner = parent;
        this.item = registration;
    }

    @Override
    public final void onComplete(app.AsyncResult task) {
        this.owner.pending.remove(this.item);
    }
}
