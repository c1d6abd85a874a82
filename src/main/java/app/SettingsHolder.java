/*
 * Holds a name and its own freshly created ControlSettings instance.
 */
package app;

import java.util.HashMap;

final class SettingsHolder {
    String name;
    ControlSettings settings = new ControlSettings();

    public SettingsHolder() {
        new HashMap();
    }
}
