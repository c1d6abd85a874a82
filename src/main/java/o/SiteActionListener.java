/*
 * Handles the choice made in a site list dialog for the row at a fixed position. Choice 0 starts a
 * screen through an intent carrying the number 33 and the row's first column. Choice 2 fills a
 * site info dialog from the row's columns and shows it. Any other choice only logs. Any Throwable
 * from these paths is rethrown unchecked.
 */
package o;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class SiteActionListener implements ChoiceDialog.OnChoiceListener {
    private SiteListScreen identity;
    private int index;

    @Override
    public final void onChoice(int i) {
        try {
            SiteListScreen screen = this.identity;
            // position indexes screen.rows; an out-of-range value fails when the row is read, and
            // for choice 0 that error leaves through the outer rethrow.
            int position = this.index;
            if (i == 0) {
                AppUtils.logDebug(true, SiteListScreen.decode(null, null, new byte[0], 127 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), "update");
                Intent intent = new Intent(screen.getHostContext(), Class.forName("o.onGenericMotionEvent"));
                intent.putExtra(SiteListScreen.decode(null, null, new byte[0], Color.blue(0) + 127).intern(), 33);
                intent.putExtra(SiteListScreen.decode(null, null, new byte[0], 127 - ExpandableListView.getPackedPositionType(0)).intern(), screen.rows.get(position)[0]);
                onGenericMotionEvent.start(screen.getHostContext(), intent);
            } else if (i == 2) {
                try {
                    DialogHost host = DialogHost.of(screen.getHostContext());
                    // The dialog is created by reflection on each choice; a failed class lookup or
                    // construction is caught below and only logged.
                    setScrollBarStyle dialog = (setScrollBarStyle) Class.forName("o.setScrollBarStyle").newInstance();
                    dialog.showConsumerCode = Boolean.TRUE;
                    // Each row needs at least six columns; column 3 is unused, and column 2 is
                    // stored in the dialog's phone field.
                    java.lang.String id = screen.rows.get(position)[0];
                    java.lang.String name = screen.rows.get(position)[1];
                    java.lang.String address = screen.rows.get(position)[2];
                    java.lang.String contact = screen.rows.get(position)[4];
                    java.lang.String notes = screen.rows.get(position)[5];
                    dialog.siteId = id;
                    dialog.name = name;
                    dialog.phone = address;
                    dialog.preference = contact;
                    dialog.consumerCode = notes;
                    dialog.show(host, "DialogFragment");
                } catch (Exception e) {
                    AppUtils.logError(true, SiteListScreen.decode(null, null, new byte[0], 127 - View.MeasureSpec.getMode(0)).intern(), "open site info exception " + e.getMessage());
                }
            } else {
                float length = PointF.length(0.0F, 0.0F);
                AppUtils.logDebug(true, SiteListScreen.decode(null, null, new byte[0], 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), "exist");
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached and only ends the path for
            // flow analysis.
            throw sneakyThrow(thrown);
        }
    }

    public SiteActionListener(SiteListScreen screen, int i) {
        this.identity = screen;
        this.index = i;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException occurs and the original Throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
