package o;

import android.widget.ListView;

/** A list screen that SelectionTask scrolls to its selection. */
public class ListController {
    public final Views views = new Views();
    public int selection;

    public static final class Views {
        public ListView listView;
    }
}
