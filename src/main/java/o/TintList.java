package o;

/** Tells its callback which data set an animation step ended on. */
public final class TintList {
    private TintList() {
    }

    public interface Callback {
        void onResult(int dataSet);
    }
}
