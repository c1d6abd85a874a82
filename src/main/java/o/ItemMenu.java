package o;

/** The item grid's menu (o.ItemGridFragment listens to it; no member of the listener is called). */
public final class ItemMenu {
    private ItemMenu() {
    }

    public interface Listener {
    }
}
