/*
 * Mirrors a switch into the lowest bit of the settings flags: checking the switch clears that bit
 * and unchecking it sets the bit.
 */
package o;

import android.widget.CompoundButton;

/**
 * 切换开关
 */
public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private SettingsState options;

    public ToggleCheckedListener(SettingsState registinfo) {
        this.options = registinfo;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsState registinfo = options;
        if (isChecked) {
            // The mask 0xfffe clears bit 0 and also every bit above bit 15.
            registinfo.flags &= 0xfffe;
        } else {
            registinfo.flags |= 1;
        }
    }
}
