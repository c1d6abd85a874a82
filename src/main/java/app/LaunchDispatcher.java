/*
 * Routes a report request by its target's launch type and passes the boolean flag through as
 * given.
 */
package app;

/**
 * Hands a launch request to the Java or the native launcher, by its launch type.
 */
public final class LaunchDispatcher implements AppLauncher {
    private final NativeLauncher nativeHandler;
    private final JavaLauncher javaHandler;

    public LaunchDispatcher(JavaLauncher javaLauncher, NativeLauncher nativeLauncher) {
        this.javaHandler = javaLauncher;
        this.nativeHandler = nativeLauncher;
    }

    @Override
    public final boolean launch(ReportRequest request, boolean z) {
        switch (request.target.getLaunchType()) {
            case NATIVE:
                this.nativeHandler.launch(request, z);
                return true;
            case JAVA:
                this.javaHandler.launch(request, z);
                return true;
            // Any other launch type starts nothing and returns false. The launchers' own outcomes
            // are not checked, so a NATIVE or JAVA type always returns true.
            default:
                return false;
        }
    }
}
