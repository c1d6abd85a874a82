package o;

/** The settings screen (SettingsScreen) under the name its retailer-update action uses; one chain with SettingsController, LocaleActivity and SettingsFragment. */
public class PreferenceHost extends SettingsController {
    /** Asks the home activity for the action, made on first use. */
    public ActivityHelper activityHelper;
}
