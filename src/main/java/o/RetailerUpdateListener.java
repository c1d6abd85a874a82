/*
 * Click handler for a preference. It logs an updateRetailer event, runs an action through the
 * host's ActivityHelper, which is created lazily, and then finishes the host activity.
 */
package o;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ExpandableListView;

public final class RetailerUpdateListener implements androidx.preference.Preference.OnPreferenceClickListener
{
    private PreferenceHost host;
    
    @Override
    public final boolean onPreferenceClick(androidx.preference.Preference preference) {
        final PreferenceHost host = this.host;
        // The event label is produced at runtime by PreferenceHost.decode and interned.
        EventLog.log(true, PreferenceHost.decode(TextUtils.indexOf("", "") + 22, -16777216 - Color.rgb(0, 0, 0), (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 59093)).intern(), "updateRetailer");
        // The ActivityHelper is created on the first click and cached on the host for later
        // clicks.
        if (host.activityHelper == null) {
            host.activityHelper = new ActivityHelper(host.getHostActivity());
        }
        host.activityHelper.perform(PreferenceHost.decode(Drawable.resolveOpacity(0, 0) + 17, ExpandableListView.getPackedPositionGroup(0L) + 22, (char) (TextUtils.indexOf("", "") + 33107)).intern(), PreferenceHost.decodeChars(new char[] {}, ExpandableListView.getPackedPositionGroup(0L)).intern(), null);
        host.getHostActivity().finish();
        // Returning true marks the click as handled.
        return true;
    }
    
    public RetailerUpdateListener(final PreferenceHost host) {
        super();
        this.host = host;
    }
}
