package o;

/** A screen that is told when its mode switch selects (mode 1) or clears (ModeChangeListener). */
public interface ModeHost {
    void onModeSelected();

    void onModeCleared();
}
