package o;

/** DataChangeNotifier.OnDataChangeListener: a role of the hourly dashboard; its code calls no member of it. */
public final class DataChangeNotifier {
    private DataChangeNotifier() {
    }

    public interface OnDataChangeListener {
    }
}
