package app;

/** The screen state app.ConfigChangeHandler clears when its dialog answers: the current entry. */
public class TaskHost {
    public Object current;
}
