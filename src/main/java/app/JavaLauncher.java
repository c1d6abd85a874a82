package app;

/** Sends the crash reports of Java code (app.LaunchDispatcher). */
public interface JavaLauncher extends AppLauncher {
}
