package o;

import androidx.preference.Preference;

/**
 * Don't allow non-numeric characters
 */
public final class PercentChangeListener implements Preference.OnPreferenceChangeListener {

    private SettingsPage alignment;

    public PercentChangeListener(final SettingsPage alignment) {
        this.alignment = alignment;
    }

    /**
     * Called when a Preference has been changed by the user.
     *
     * @param preference The changed Preference.
     * @param newValue The new value of the Preference.
     * @return True to update the state of the Preference with the new value.
     */
    @Override
    public boolean onPreferenceChange(final Preference preference, final Object newValue) {

        final SettingsPage caller = this.alignment;

        // Keeps only digits and dots, so "12a" shrinks to "12". Several dots still pass.
        final java.lang.String shrink = ((java.lang.String) newValue).replaceAll("[^\\d.]", "");

        // the value contained other characters
        if (!shrink.equals(newValue)) {
            // Returning false rejects the change, so the stored value stays as it was.
            return false;
        }

        // use the default value instead where the check holds
        final java.lang.String trimmed;
        if (AppUtils.isEmpty(shrink)) {
            trimmed = AppUtils.asString(PreferenceDefaults.value);

        } else {
            trimmed = shrink;
        }

        // The text is the resource string, two spaces, the value and "%", e.g. "<label>  12.5%".
        preference.setSummary(caller.getStringResource(2131821944) + "  " + trimmed + "%");

        return true;
    }
}
