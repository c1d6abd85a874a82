package app;

/** app.SheetPanel's progress listener (no member called). */
public interface ProgressListener {
}
