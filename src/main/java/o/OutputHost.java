package o;

/** A screen whose output control forwards its click here (OutputClickListener). */
public interface OutputHost {
    void onOutputClick();

    static void handleClick(OutputHost host) {
        host.onOutputClick();
    }
}
