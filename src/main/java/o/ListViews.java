/*
 * Scrolls a ListView's contents by a given pixel distance through the platform call.
 */
package o;

import android.widget.ListView;

/** Helpers of ListView. */
final class ListViews {
    private ListViews() {
    }

    static void scrollBy(ListView listView, int y) {
        listView.scrollListBy(y);
    }
}
