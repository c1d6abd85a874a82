package o;

import android.view.View;
import android.widget.BaseAdapter;

/**
 * The current order's line list as its cell listeners see it (o.ItemListAdapter is one): a tap on a
 * line's cell asks to edit that part of the line.
 */
public abstract class ItemListController extends BaseAdapter {
    /** Where the last touch on a row began (x); a swipe is measured from it. */
    float touchStartX;

    /** Opens the editor of the tapped row for the given part of the line. */
    abstract void read(View row, ItemEditing.EditTarget target, boolean skipKioskMode);

    /** A long press or a swipe on a row (o.StickyLongClickListener, o.StickySwipeTouchListener). */
    abstract void handleItemGesture(View row);
}
