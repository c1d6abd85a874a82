package o;

/** Tells a screen that its data changed. */
public final class DataChangeNotifier {
    private DataChangeNotifier() {
    }

    public interface Listener {
        void onDataChanged();
    }
}
