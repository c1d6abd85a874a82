package app;

/** The options of a launch (ResultLauncher.launch); the registry hands them on as they are. */
public class LaunchOptions {
}
