/*
 * Adapts a ListView to AutoScroller: scrollBy moves the list through ListViews, and canScroll
 * reports whether content remains in the requested direction.
 */
package o;

import android.widget.ListView;

public final class ListViewScroller extends AutoScroller {
    private final ListView listView;

    public ListViewScroller(ListView view) {
        super(view);
        this.listView = view;
    }

    @Override
    public final void scrollBy(int velocity) {
        ListViews.scrollBy(listView, velocity);
    }

    @Override
    public final boolean canScroll(int velocity) {
        int childCount;
        ListView listView = this.listView;
        int itemCount = listView.getCount();

        if (itemCount == 0) {
            return false;
        }

        childCount = listView.getChildCount();
        int firstChildTop = listView.getFirstVisiblePosition();

        if (velocity > 0) {
            // A positive velocity is refused only when the last item is attached and its bottom
            // lies within the view; e.g. 10 items with first visible 6 and 4 children gives 10,
            // which reaches the end.
            if (firstChildTop + childCount >= itemCount && listView.getChildAt(childCount - 1).getBottom() <= listView.getHeight()) {
                return false;
            }
        } else if (velocity < 0) {
            // A negative velocity is allowed while items above are scrolled off or the first child
            // sticks out above the top; zero velocity is always refused.
            if (firstChildTop > 0 || listView.getChildAt(0).getTop() < 0) {
                return true;
            }
            return false;
        } else {
            return false;
        }

        return true;
    }
}
