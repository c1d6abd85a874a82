package o;

/** The settings screen (SettingsScreen) under the name its retailer-update action uses. */
public class PreferenceHost extends SettingsScreen {
    /** Asks the home activity for the action, made on first use. */
    public ActivityHelper activityHelper;
}
