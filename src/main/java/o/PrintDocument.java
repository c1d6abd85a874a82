package o;

import java.util.ArrayList;

/**
 * A document laid out for the printer, item by item: lines of text with their style, and layout
 * items (a rule, a blank line, a feed, a cut) that the printer draws by type. o/setZ builds the
 * Z/X document this way and hands it to the PDF/print dialog.
 */
public class PrintDocument {
    /** Item types: 1 text; the layout items are set by the builder (2, 3, 5, 6). */
    public static final int TEXT = 1;

    public final ArrayList<Item> items = new ArrayList<>();

    public static class Item {
        public int type;
        public String text;
        /** 0 normal, 1 bold, 2 large. */
        public int bold;
        public int indent;
        /** 0 start, 1 centre. */
        public int align;
        public int size;
    }

    /** Adds a line of text. */
    public void addText(String text, int bold, int indent, int align, int size) {
        Item item = new Item();
        item.type = TEXT;
        item.text = text;
        item.bold = bold;
        item.indent = indent;
        item.align = align;
        item.size = size;
        items.add(item);
    }
}
