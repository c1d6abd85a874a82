package app;

/** A part that app.ScanServiceFactory builds its app.ScanService with (no members are called). */
public interface ScanEngine {
}
