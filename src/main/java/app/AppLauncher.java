package app;

/** Sends a crash report; true when this sender took it. */
public interface AppLauncher {
    boolean launch(ReportRequest request, boolean dataCollectionToken);
}
