/*
 * Binds a list of document items to list rows, with one inflated row view per visible position and
 * its four text views cached in a tag-held holder. The constructor resolves the inflater, two row
 * background colors and a value suffix. getView fills a row from the item at its position and,
 * only on a freshly inflated row, attaches a click handler. A click logs an event, reads the id
 * text back from the row and passes it to the listener's openDocument when the text is non-empty
 * and a listener is set. Most methods also update two shared static counters around their main
 * work.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;

final class DocumentAdapter extends BaseAdapter {
    /**
     * Background for odd row positions; normalColor is used for even ones.
     */
    private final int highlightColor;
    private LayoutInflater inflater;
    /**
     * Two spaces, appended after each formatted value in getView.
     */
    private final java.lang.String suffix;
    /**
     * Kept by reference, so changes the caller makes to this list are seen here; every element
     * must be a DocumentItem or getView throws ClassCastException on the cast.
     */
    private final ArrayList items;
    private final int normalColor;
    /**
     * May be null, in which case a click only logs.
     */
    private DocumentListener listener;
    // Counters stepped on every call; they only pick between equivalent branches
    private static int counter = 1;
    /**
     * Subtracted from every decoded char in decodeString.
     */
    private static int key = 194;
    private static int counterB = 0;

    public DocumentAdapter(Context context, ArrayList arrayList, DocumentListener documentListener) {
        decodeString(true, 8 - TextUtils.indexOf("", "", 0, 0), TextUtils.lastIndexOf("", '0', 0, 0) + 63,
                new char[]{},
                294 - Gravity.getAbsoluteGravity(0, 0)).intern();
        this.listener = null;
        // Looked up by the layout inflater service name; the cast relies on that service returning
        // a LayoutInflater.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.suffix = new StringBuilder().append(" ").append("").append(" ").toString();
        this.items = arrayList;
        this.listener = documentListener;
        // Both colors are resolved once here, so getView does not look up resources for each row.
        this.highlightColor = UiUtils.getColor(context, 2131099707);
        this.normalColor = UiUtils.getColor(context, 2131099703);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        int step = counterB + 55;
        counter = step % 128;
        int parity = step % 2;
        // The count is just the list size, so an empty list gives zero rows.
        int size = this.items.size();
        int next = counterB + 3;
        counter = next % 128;
        if (next % 2 == 0) {
            try {
                ((DocumentAdapter) null).baseHashCode();
                return size;
            } catch (Throwable e) {
                throw e;
            }
        }
        return size;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        int step = counter + 59;
        counterB = step % 128;
        Object item;
        if (step % 2 != 0) {
            item = this.items.get(i);
            try {
                int quotient = 81 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            // ArrayList.get throws IndexOutOfBoundsException for a position outside 0..size-1.
            item = this.items.get(i);
        }
        int next = counter + 1;
        counterB = next % 128;
        int parity = next % 2;
        return item;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        int step = counterB + 33;
        counter = step % 128;
        long id;
        if (step % 2 != 0) {
            // The id is the position itself, e.g. position 3 gives id 3, so ids move when items
            // are inserted or removed.
            id = i;
        } else {
            id = i;
            try {
                int quotient = 45 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = counterB + 23;
        counter = next % 128;
        int parity = next % 2;
        return id;
    }

    @Override // android.widget.Adapter
    public final View getView(final int i, View view, ViewGroup viewGroup) {
        IconCompatParcelizer holder;
        // With no view to recycle, inflate a new row, find its four text views once and keep them
        // as the tag so recycled rows skip findViewById.
        if (view == null) {
            // Inflated with no parent, so the layout root's own layout parameters are not applied.
            view = this.inflater.inflate(2131492916, null);
            holder = new IconCompatParcelizer();
            holder.idText = (TextView) view.findViewById(2131297327);
            holder.leftOffset = (TextView) view.findViewById(2131296923);
            holder.detailText = (TextView) view.findViewById(2131296938);
            holder.valueText = (TextView) view.findViewById(2131296962);
            view.setTag(holder);
            final DocumentAdapter adapter = this;
            // Attached only to new rows; it never uses i and reads the id from the clicked view at
            // click time, so it stays right after the row is recycled for another position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View clicked) {
                    int step = counterB + 115;
                    counter = step % 128;
                    int parity = step % 2;
                    int shift = 8 - Color.argb(0, 0, 0, 0);
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    // The event is logged before the id is checked, so clicks on rows with empty
                    // id text are logged too.
                    UiUtils.logEvent(true,
                            decodeString(true, shift,
                                    61 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    new char[]{}, 293 - TextUtils.indexOf("", '0')).intern(), "openDocument");
                    // Reads the same view that getView fills from item.mId.
                    java.lang.String documentId = UiUtils.getText((TextView) clicked.findViewById(2131297327));
                    if (!UiUtils.isEmpty(documentId)) {
                        int branch = counterB + 41;
                        counter = branch % 128;
                        DocumentListener documentListener;
                        if (branch % 2 == 0) {
                            documentListener = adapter.listener;
                            boolean hasListener;
                            try {
                                int length = ((Object[]) null).length;
                                hasListener = documentListener != null;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (hasListener) {
                                documentListener.openDocument(documentId);
                            }
                        } else {
                            documentListener = adapter.listener;
                            // A null listener makes the click do nothing past the logging.
                            if (documentListener != null) {
                                documentListener.openDocument(documentId);
                            }
                        }
                    }
                    int last = counterB + 11;
                    counter = last % 128;
                    int lastParity = last % 2;
                }
            });
        } else {
            // A recycled row already has its holder and click handler from when it was inflated.
            holder = (IconCompatParcelizer) view.getTag();
        }
        DocumentItem item = (DocumentItem) this.items.get(i);
        holder.idText.setText(item.mId);
        holder.leftOffset.setText(item.name);
        holder.detailText.setText(item.description);
        // E.g. the formatted value followed by two spaces.
        java.lang.String str = UiUtils.format(item.value) + this.suffix;
        holder.valueText.setText(str);
        // Odd positions get highlightColor and even ones normalColor (0 normal, 1 highlight, 2
        // normal); both branches set a color because a recycled row still carries the color of its
        // previous position.
        if ((i & 1) != 0) {
            int step = counter + 109;
            counterB = step % 128;
            int parity = step % 2;
            view.setBackgroundColor(this.highlightColor);
        } else {
            view.setBackgroundColor(this.normalColor);
        }
        int step = counter + 117;
        counterB = step % 128;
        int parity = step % 2;
        return view;
    }

    /**
     * Per-row cache of the four text views, stored as the row's tag; leftOffset shows the item's
     * name.
     */
    static final class IconCompatParcelizer {
        TextView valueText;
        TextView leftOffset;
        TextView detailText;
        TextView idText;
    }

    /**
     * Receives the id text of the clicked row, never an empty one.
     */
    interface DocumentListener {
        void openDocument(java.lang.String str);
    }

    // Shifts each char by the offset minus the key, then optionally rotates and reverses the result
    private static java.lang.String decodeString(boolean reverse, int shift, int length, char[] source, int offset) {
        java.lang.String result;
        // The loop index and temporaries are shared static fields, so the whole decode holds the
        // lock; two callers at once would otherwise overwrite each other's index.
        synchronized (SharedCounters.lock) {
            char[] decoded = new char[length];
            SharedCounters.index = 0;
            while (SharedCounters.index < length) {
                SharedCounters.leftOffset = source[SharedCounters.index];
                // Char arithmetic wraps modulo 65536; e.g. source char 10 with offset 300 and key
                // 194 gives 116. source must hold at least length chars.
                decoded[SharedCounters.index] = (char) (SharedCounters.leftOffset + offset);
                decoded[SharedCounters.index] -= key;
                SharedCounters.index++;
            }
            // Left rotation by shift, which must not exceed length: with length 5 and shift 2,
            // "abcde" becomes "cdeab".
            if (shift > 0) {
                SharedCounters.shift = shift;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - SharedCounters.shift, SharedCounters.shift);
                System.arraycopy(copy, SharedCounters.shift, decoded, 0, length - SharedCounters.shift);
            }
            // Reverses the whole array, e.g. "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                SharedCounters.index = 0;
                while (SharedCounters.index < length) {
                    reversed[SharedCounters.index] = decoded[length - SharedCounters.index - 1];
                    SharedCounters.index++;
                }
                decoded = reversed;
            }
            result = new java.lang.String(decoded);
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
