package app;

/** Sends the crash reports of native code (app.LaunchDispatcher). */
public interface NativeLauncher extends AppLauncher {
}
