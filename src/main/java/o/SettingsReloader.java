package o;

/** After settings came from the cloud: the app state reads them again. */
public final class SettingsReloader {
    private SettingsReloader() {
    }

    public static void reload() {
        AppState.update();
    }
}
