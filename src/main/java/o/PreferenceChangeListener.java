/*
 * Handles a boolean preference being toggled by updating its summary text. When resetOnDisable is
 * set, turning it off also stores false for a second boolean setting in the owner fragment's
 * shared preferences and unchecks that setting's checkbox, so the stored value and the screen
 * agree.
 */
package o;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

public final class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    private SettingsFragment owner;
    private boolean resetOnDisable;

    public PreferenceChangeListener(SettingsFragment settingsFragment, boolean z) {
        this.owner = settingsFragment;
        this.resetOnDisable = z;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        SettingsFragment settingsFragment;
        boolean z;
        settingsFragment = this.owner;
        z = this.resetOnDisable;
        // newValue must be a Boolean; any other type throws ClassCastException here.
        if (((Boolean) newValue).booleanValue()) {
            preference.setSummary(2131821990);
        } else {
            preference.setSummary(2131821989);
            if (z) {
                // apply() saves asynchronously; the checkbox is updated right after without
                // waiting for the write.
                settingsFragment.prefs.edit().putBoolean(settingsFragment.getString(2131821954), false).apply();
                CheckBoxPreference checkBoxPreference = (CheckBoxPreference) settingsFragment.findPreference((CharSequence) settingsFragment.getString(2131821954));
                checkBoxPreference.setSummary(2131821986);
                checkBoxPreference.setChecked(false);
            }
        }
        // Returning true lets the framework keep the new value.
        return true;
    }
}
