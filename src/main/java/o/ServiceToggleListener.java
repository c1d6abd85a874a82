/*
 * Reacts to a switch preference being toggled. Turning it on sets one summary resource, logs an
 * event and enqueues background work through onGenericMotionEvent; turning it off only sets
 * another summary.
 */
package o;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

public final class ServiceToggleListener
implements androidx.preference.Preference.OnPreferenceChangeListener {
    private SettingsScreen host;

    @Override
    public final boolean onPreferenceChange(androidx.preference.Preference preference, Object object) {
        try {
            BaseScreen screen = this.host;
            // The new value must be a Boolean; anything else throws ClassCastException, which the
            // catch rethrows unchanged.
            if ((Boolean)object) {
                preference.setSummary(2131821997);
                EventLog.record(true, SettingsScreen.decodeString((byte)KeyEvent.getModifierMetaStateMask() + 23, android.os.Process.myPid() >> 22, (char)(59092 - TextUtils.lastIndexOf("", '0', 0))).intern(), "updateDepartmentsNames");
                // The target class is looked up by name, which can throw the checked
                // ClassNotFoundException; the catch lets it escape without a throws clause.
                Intent intent = new Intent(screen.getHostActivity(), Class.forName("o.onGenericMotionEvent"));
                intent.putExtra(SettingsScreen.decodeChars(new char[0], View.MeasureSpec.getSize(0)).intern(), 52);
                onGenericMotionEvent.enqueueWork(screen.getHostActivity(), intent);
            } else {
                preference.setSummary(2131821996);
            }
            // Returning true lets the preference keep the new value.
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ServiceToggleListener(SettingsScreen host) {
        this.host = host;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
