/*
 * Shows the keypad's settings. On first creation the activity puts a KeypadSettings fragment over
 * its content. That fragment builds its rows in code: a round-total checkbox and a row that leads
 * on to AppSettingsActivity.
 */
package o;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.cydeno.mcr.R;

/** The settings of the sale screen, opened by the keypad's settings key. */
public class SettingsActivity extends BaseActivity {

    @Override
    public void onScreenCreate(Bundle savedInstanceState) {
        setTitle(R.string.keypad_settings);
        // Only on a fresh start: after a recreation the fragment manager restores the fragment
        // itself, and adding another here would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new KeypadSettings())
                    .commit();
        }
    }

    /** The keypad's own setting: round the total down to a whole amount. */
    public static class KeypadSettings extends PreferenceFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getActivity());
            CheckBoxPreference roundTotal = new CheckBoxPreference(getActivity());
            // The checkbox's state is saved under this resource string's key in the fragment's
            // shared preferences.
            roundTotal.setKey(getString(R.string.pref_round_total));
            roundTotal.setTitle(R.string.round_total_title);
            screen.addPreference(roundTotal);
            Preference appSettings = new Preference(getActivity());
            appSettings.setTitle(R.string.settings_app);
            appSettings.setIntent(new Intent(getActivity(), AppSettingsActivity.class));
            screen.addPreference(appSettings);
            setPreferenceScreen(screen);
        }
    }
}
