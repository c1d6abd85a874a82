package o;

/** Tells a screen that its data changed (Listener); OnDataChangeListener is a role of the hourly dashboard, whose code calls no member of it. */
public final class DataChangeNotifier {
    private DataChangeNotifier() {
    }

    public interface Listener {
        void onDataChanged();
    }

    public interface OnDataChangeListener {
    }
}
