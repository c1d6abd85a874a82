/*
 * Maps the value picked in a list preference onto two boolean flags in the SettingsScreen's shared
 * preferences. On each change it logs, compares newValue against the first three candidate values
 * in order and writes the matching flags through one editor, then returns true so the preference
 * keeps the new value.
 */
package o;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.preference.Preference;
import com.cydeno.mcr.R;

public final class PrefChangeListener implements Preference.OnPreferenceChangeListener {
    private SettingsScreen settings;
    /**
     * Needs at least three entries: a value matching neither of the first two reaches values[2],
     * and a null newValue fails at equals.
     */
    private java.lang.String[] keys;

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        SettingsScreen settings = this.settings;
        java.lang.String[] values = this.keys;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Utils.log(true,
                SettingsScreen.decodeString(21 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        View.resolveSizeAndState(0, 0, 0), (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 59093))
                        .intern(), "onPreference preSplitBarCodeDataSelectorList changed");
        SharedPreferences.Editor editor = settings.prefs.edit();
        // The first value sets only the barcode flag and leaves the JSON flag as it was; the
        // second clears both; the third sets JSON and clears barcode; any other value writes
        // nothing.
        if (newValue.equals(values[0])) {
            editor.putBoolean(settings.getString(R.string.setting_pre_base_bc_data_enabled), true);
        } else if (newValue.equals(values[1])) {
            editor.putBoolean(settings.getString(R.string.setting_pre_base_json_data_enabled), false);
            editor.putBoolean(settings.getString(R.string.setting_pre_base_bc_data_enabled), false);
        } else if (newValue.equals(values[2])) {
            editor.putBoolean(settings.getString(R.string.setting_pre_base_json_data_enabled), true);
            editor.putBoolean(settings.getString(R.string.setting_pre_base_bc_data_enabled), false);
        }
        // Runs even when nothing was put, and apply commits the edits asynchronously.
        editor.apply();
        return true;
    }

    public PrefChangeListener(SettingsScreen settings, java.lang.String[] values) {
        this.settings = settings;
        this.keys = values;
    }
}
