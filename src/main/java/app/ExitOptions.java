package app;

import o.ContextHolder;
import o.PreferenceStore;
import o.PrintUtils;

/** Whether the invoice screen's exit asks three ways (close, print first, stay): the setting prefExitOptions, with a printer. */
final class ExitOptions {
    private ExitOptions() {
    }

    static boolean isEnabled() {
        android.content.Context context = ContextHolder.getContext();
        return context != null && PreferenceStore.getPreferences(context).getBoolean("prefExitOptions", false);
    }

    static boolean isAvailable() {
        android.content.Context context = ContextHolder.getContext();
        return context != null && PrintUtils.hasPrinter(context);
    }
}
