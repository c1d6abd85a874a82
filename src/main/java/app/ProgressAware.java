package app;

/** A helper that takes the progress of an animation, as ProgressHelper does for its views. */
public interface ProgressAware {
    void setProgress(float progress);
}
