package o;

/** The settings screen (SettingsScreen) under the name its in/out-dialog action uses. */
public class SettingsController extends SettingsScreen {
    /** The in/out dialog, made on first use. */
    public DialogPresenter dialogPresenter;
}
