package app;

import android.app.Activity;

/**
 * The BLE debug screen: its manager takes a name/value pair each time a field's text changes
 * (app.BleTextListener).
 */
public class BleDebugActivity extends Activity {
    public Manager manager;

    public interface Manager {
        void update(String name, String value);
    }
}
