package app;

import android.app.Activity;

/** The scan-device screen: every click on it goes to handleClick (ScanDeviceClickListener). */
public abstract class ScanDeviceActivity extends Activity implements ClickTarget {
}
