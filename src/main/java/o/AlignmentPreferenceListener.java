/*
 * Reacts to a Boolean preference being toggled. It swaps the summary between two string resources
 * and enables the preference keyed by another string resource only while the toggle is off.
 */
package o;

public final class AlignmentPreferenceListener implements androidx.preference.Preference.OnPreferenceChangeListener
{
    private SettingsFragment alignment;
    
    public AlignmentPreferenceListener(final SettingsFragment alignment) {
        this.alignment = alignment;
    }
    
    @Override
    public final boolean onPreferenceChange(final androidx.preference.Preference preference, final Object o) {
        final SettingsFragment alignment = this.alignment;
        final Boolean enabled = (Boolean)o;
        if (enabled) {
            preference.setSummary(2131821840);
        }
        else {
            preference.setSummary(2131821839);
        }
        alignment.findPreference((CharSequence)alignment.getString(2131821846)).setEnabled(enabled.booleanValue() ^ true);
        // Returning true lets the preference framework store the new value.
        return true;
    }
}
