/*
 * Handles the button picked in an update dialog: choice 1 opens the app's store page through the
 * host, and other choices do nothing.
 */
package o;

import android.content.Intent;
import android.net.Uri;
import android.widget.ExpandableListView;

public final class UpdateClickListener implements DialogListeners.ClickListener {
    private HostScreen host;

    public UpdateClickListener(HostScreen host) {
        this.host = host;
    }

    @Override
    public final void onClick(int which) {
        try {
            switch (which) {case 1:
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("market://details?id=ralvolia.clearingapp"));
                // NEW_TASK with RESET_TASK_IF_NEEDED opens the store page in a task of its own.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                this.host.launchIntent(intent);
                break;
            }
        } catch (Exception e) {
            // A launch failure, such as no app handling the market scheme, is logged rather than
            // rethrown.
            AppLog.error(true, HostScreen.decode(new char[]{}, ExpandableListView.getPackedPositionChild(0L) + 20).intern(), "onClick startActivityForResult play execution exception " + e.getMessage());
        }
    }
}
