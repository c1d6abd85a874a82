package app;

import java.util.ArrayList;

/** A ticket being built for the printer: its items, each a text line or a printer step by type. */
public final class TicketDocument {
    /** One item: 0 text, 2 a divider, 3 a feed, 5 a cut, 6 the cash drawer. */
    public static final class Item {
        public int type;
        public java.lang.String text = "";
        public int size;
        public int align;
        public int style;
    }

    public final ArrayList<Item> items = new ArrayList<>();

    /** A text line in the size, alignment and style given. */
    public void addText(java.lang.String text, int size, int align, int style, int type) {
        Item item = new Item();
        item.type = type;
        item.text = text == null ? "" : text;
        item.size = size;
        item.align = align;
        item.style = style;
        items.add(item);
    }
}
