package o;

/** The settings screen (SettingsScreen, SettingsPage) under the name its in/out-dialog action uses. */
public class SettingsController extends SettingsPage {
    /** The in/out dialog, made on first use. */
    public DialogPresenter dialogPresenter;
}
