package o;

import android.app.Activity;

import com.pax.neptunelite.api.NeptuneLiteUser;

/**
 * A PAX terminal's built-in scanner, made by name by o.ScannerClickListener: open() runs one scan
 * (o.ScanController) and hands the code to the screen it is attached to when that screen takes
 * scanner reads (o.ScanCallback).
 */
public class setLeftStripDrawable implements ScannerDevice<String>, ScanCallback {
    private Activity activity;

    @Override
    public ScannerDevice<String> attach(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public void open() {
        new ScanController(NeptuneLiteUser.getInstance().getDal(activity).getScanner(), this).start();
    }

    @Override
    public void report(String action, String text, String extra) {
        if (activity instanceof ScanCallback) {
            ((ScanCallback) activity).report(action, text, extra);
        } else {
            AppUtils.log(true, "ScannerDevice", "scanned " + text);
        }
    }
}
