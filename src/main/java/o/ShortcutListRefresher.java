/*
 * Rebuilds the screen's shortcut row list on the UI thread. The new list holds a header row, then
 * one String[] row per selected SaleItem, then each older row whose key at index 3 matches no new
 * row. The list is then replaced in place, the adapter is notified, and access$900 is called with
 * FALSE.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;

final class ShortcutListRefresher implements Runnable {
    private ShortcutSelectionCallback outer;
    private ArrayList results;

    ShortcutListRefresher(ShortcutSelectionCallback this$1, ArrayList arrayList) {
        this.outer = this$1;
        this.results = arrayList;
    }

    @Override
    public final void run() {
        ArrayList arrayList = new ArrayList();
        arrayList.clear();
        arrayList.add(this.outer.shortcuts.buildHeader(this.outer.type));
        Iterator it = this.results.iterator();
        while (it.hasNext()) {
            ShortcutListScreen.SaleItem item = (ShortcutListScreen.SaleItem) it.next();
            if (item.selected) {
                // Types 8 and 9 put alternateValue in the third column; every other type uses
                // value.
                arrayList.add(new java.lang.String[]{item.title, item.subtitle, (this.outer.type == 8 || this.outer.type == 9) ? item.alternateValue : item.value, item.key, item.detail});
            }
        }
        for (java.lang.String[] existing : ShortcutListScreen.access$1700(this.outer.shortcuts)) {
            Boolean exists = Boolean.FALSE;
            // Old rows of length 3 or less are treated as present and dropped. Longer rows are
            // kept only if no new row shares their key; for example, an old row keyed "A" is
            // skipped when a selected item is also keyed "A".
            if (existing.length > 3) {
                Iterator it2 = arrayList.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    java.lang.String[] saved = (java.lang.String[]) it2.next();
                    if (saved.length > 3 && saved[3].equals(existing[3])) {
                        exists = Boolean.TRUE;
                        break;
                    }
                }
            } else {
                exists = Boolean.TRUE;
            }
            if (!exists) {
                // A kept old row takes the callback's label as its first column and keeps its
                // other four columns.
                arrayList.add(new java.lang.String[]{this.outer.label, existing[1], existing[2], existing[3], existing[4]});
            }
        }
        ShortcutListScreen.access$1700(this.outer.shortcuts).clear();
        ShortcutListScreen.access$1700(this.outer.shortcuts).addAll(arrayList);
        ShortcutListScreen.access$2000(this.outer.shortcuts).notifyDataSetChanged();
        ShortcutListScreen.access$900(this.outer.shortcuts, Boolean.FALSE);
    }
}
