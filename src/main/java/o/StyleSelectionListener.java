package o;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import androidx.preference.Preference;

public final class StyleSelectionListener implements Preference.OnPreferenceChangeListener {

    private SettingsPage alignment;
    private java.lang.String[] options;

    public StyleSelectionListener(final SettingsPage alignment, final java.lang.String[] options) {
        this.alignment = alignment;
        this.options = options;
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
        // Must hold at least three entries, or the lookups below throw
        // ArrayIndexOutOfBoundsException.
        final java.lang.String[] values = this.options;

        final int first = 22 - (ViewConfiguration.getTapTimeout() >> 16);
        final long uptime = SystemClock.uptimeMillis();
        AppUtils.log(true,
                SettingsPage.decode(first, (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1,
                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 59093)).intern(),
                "onPreference prefAutoFinishSelectorList changed");

        // Each option maps to a pair of boolean settings
        final SharedPreferences.Editor editor = caller.preferences.edit();

        // The two flags are never both true. A value matching none of the three options writes no
        // flags, but the change is still accepted.
        if (newValue.equals(values[0])) {

            // Option 1 - both off
            editor.putBoolean(caller.getStringResource(2131821791), false);
            editor.putBoolean(caller.getStringResource(2131821789), false);

        } else if (newValue.equals(values[1])) {
            // Option 2 - first on, second off
            editor.putBoolean(caller.getStringResource(2131821791), true);
            editor.putBoolean(caller.getStringResource(2131821789), false);

        } else if (newValue.equals(values[2])) {

            // Option 3 - first off, second on
            editor.putBoolean(caller.getStringResource(2131821791), false);
            editor.putBoolean(caller.getStringResource(2131821789), true);
        }

        // apply() writes asynchronously. The edits take effect in memory before the listener
        // returns true.
        editor.apply();

        return true;
    }
}
