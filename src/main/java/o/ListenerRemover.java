package o;

final class ListenerRemover implements EventHandler {
    private final RegisteredListener item;
    private final ListenerRegistry owner;

    ListenerRemover(ListenerRegistry parent, RegisteredListener registration) {
        this.owner = parent;
        this.item = registration;
    }

    @Override
    public final void handle(Event event) {
        this.owner.listeners.remove(this.item);
    }
}
