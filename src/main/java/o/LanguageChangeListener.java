/*
 * Reacts to a preference change by logging, lazily creating the activity's message dialog and
 * showing a message in it. It then logs again and recreates the host activity; the new value obj
 * is not inspected.
 */
package o;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.graphics.drawable.Drawable;

/**
 * Shows a message and recreates the activity when the language preference changes.
 */
public final class LanguageChangeListener
        implements androidx.preference.Preference.OnPreferenceChangeListener
{

    @Override
    public final boolean onPreferenceChange(androidx.preference.Preference preference, Object obj)
    {
        LocaleActivity localeactivity = activity;
        // The log tag comes from LocaleActivity.unscramble, whose arguments are computed from
        // platform calls each time this runs.
        AppUtils.log(true, LocaleActivity.unscramble(23 - Long.signum(SystemClock.uptimeMillis()), ViewConfiguration.getEdgeSlop() >> 16, (char)(59093 - Gravity.getAbsoluteGravity(0, 0))).intern(), "onPreference language changed");
        // The dialog is created once and kept on the activity, so later changes reuse it.
        if (localeactivity.messageDialog == null)
            localeactivity.messageDialog = new MessageDialog(localeactivity.getHostActivity());
        localeactivity.messageDialog.show(LocaleActivity.unscramble("".lastIndexOf('0') + 16, 244 - TextUtils.lastIndexOf("", '0', 0, 0), (char)(ExpandableListView.getPackedPositionGroup(0L) + 19454)).intern(), null, null);
        AppUtils.log(true, LocaleActivity.unscramble(22 - Drawable.resolveOpacity(0, 0), "".indexOf(""), (char)(59093 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).intern(), "recreate");
        // Recreation runs only after the dialog has been shown, and returning true tells the
        // preference framework to store the new value.
        localeactivity.getHostActivity().recreate();
        return true;
    }

    public LanguageChangeListener(LocaleActivity localeactivity)
    {
        activity = localeactivity;
    }

    /**
     * Set once in the constructor and used on every change.
     */
    private LocaleActivity activity;
}
