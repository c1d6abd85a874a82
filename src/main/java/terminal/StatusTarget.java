package terminal;

/** Told when the terminal's loader goes idle (state 0). */
public interface StatusTarget {
    void onIdleState();
}
