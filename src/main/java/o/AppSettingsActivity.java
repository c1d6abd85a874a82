package o;

import android.os.Bundle;

import com.cydeno.mcr.R;

/** The app's settings (SettingsFragment), opened from the keypad's settings (SettingsActivity). */
public class AppSettingsActivity extends HostActivity {

    @Override
    public void onScreenCreate(Bundle savedInstanceState) {
        setTitle(R.string.settings_app);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }
}
