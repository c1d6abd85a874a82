/*
 * Handles a preference click by opening the system tethering settings screen through the stored
 * SettingsScreen.
 */
package app;
import o.BaseScreen;
import o.SettingsScreen;

import android.content.Intent;

public final class TetherSettingsClickListener implements androidx.preference.Preference.OnPreferenceClickListener {
    private SettingsScreen alignment;

    public TetherSettingsClickListener(SettingsScreen fragment) {
        alignment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(androidx.preference.Preference preference) {
        BaseScreen _this = alignment;

        Intent intent = new Intent();
        // Targets the settings activity explicitly by package and class name rather than by an
        // intent action.
        intent.setClassName("com.android.settings", "com.android.settings.TetherSettings");
        _this.openActivity(intent);

        // Returning true tells the preference framework that the click was handled.
        return true;
    }
}
