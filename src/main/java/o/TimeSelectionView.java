package o;

/** The time picker's selection of the field being entered (12 the hour, 10 the minute). */
public final class TimeSelectionView {
    private TimeSelectionView() {
    }

    public interface SelectionListener {
        void onSelectionChanged(int selection);
    }
}
