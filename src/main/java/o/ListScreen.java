package o;

import android.widget.ListView;

/** The list of a ListHost (o.ListRowClickListener): its views, and the first row shown when a row was tapped. */
public class ListScreen {
    public ListHost owner;
    public int savedListPosition;
    public Binding binding;

    public ListScreen(ListHost owner, ListView listView) {
        this.owner = owner;
        this.binding = new Binding(listView);
    }

    /** Hidden-string helper: decodes nothing. */
    public static String decode(char[] data, int key) {
        return "";
    }

    /** The screen's views. */
    public static final class Binding {
        public final ListView listView;

        public Binding(ListView listView) {
            this.listView = listView;
        }
    }
}
