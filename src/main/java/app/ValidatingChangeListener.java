/*
 * When a preference's string value changes, sets its summary to a validity message and always
 * accepts the change. Valid input shows one screen string. Invalid input shows another string
 * followed by ": " and the entered text.
 */
package app;
import o.BaseScreen;
import o.SettingsScreen;

public final class ValidatingChangeListener implements androidx.preference.Preference.OnPreferenceChangeListener {
    private SettingsScreen formatter;

    @Override
    public final boolean onPreferenceChange(androidx.preference.Preference preference, Object obj) {
        BaseScreen screen = this.formatter;
        // The cast is unchecked, so a non-String value throws ClassCastException.
        String str = (String) obj;
        if (InputValidator.isValid(str)) {
            preference.setSummary(screen.getString(2131821876));
            return true;
        }
        preference.setSummary(new StringBuilder().append(screen.getString(2131821877)).append(": ").append(str).toString());
        return true;
    }

    public ValidatingChangeListener(SettingsScreen screen) {
        this.formatter = screen;
    }
}
