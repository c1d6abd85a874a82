package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** A settings screen whose preference listeners read its texts and write its preferences. */
public class SettingsPage extends SettingsScreen {
    public SharedPreferences preferences;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getStringResource(int id) {
        return getString(id);
    }
}
