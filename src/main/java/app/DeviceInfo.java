package app;

import android.content.Context;
import android.preference.PreferenceManager;

import o.ContextHolder;

/** The device's mode flags (setting preferenceMCRMode; its low four bits are the mode), as the sales report reads them. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static int getFlags() {
        Context context = ContextHolder.getContext();
        return context == null ? 0 : PreferenceManager.getDefaultSharedPreferences(context).getInt("preferenceMCRMode", 0);
    }
}
