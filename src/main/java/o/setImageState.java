package o;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The scale built into the POS (loaded by the name o.setImageState): it answers on the board's
 * serial line.
 */
public final class setImageState extends ScaleManager {

    /** The board's serial line; the setting mcr.scale.serial (a system property) points elsewhere. */
    static String serialDevice() {
        return System.getProperty("mcr.scale.serial", "/dev/ttyS1");
    }
    private static setImageState instance;

    public static synchronized setImageState getInstance() {
        if (instance == null) {
            instance = new setImageState();
        }
        return instance;
    }

    @Override
    public boolean init(Context context) {
        if (isConnected()) {
            return true;
        }
        File device = new File(serialDevice());
        if (!device.canRead() || !device.canWrite()) {
            AppLog.warn(true, "Scale", "no serial line " + device);
            return false;
        }
        try {
            connect(new FileInputStream(device), new FileOutputStream(device));
            return true;
        } catch (IOException e) {
            AppLog.error(true, "Scale", "open " + e.getMessage());
            return false;
        }
    }
}
