package o;

import java.util.ArrayList;

/**
 * A document laid out for the printer, item by item: lines of text with their size, alignment and
 * style, and layout items (2 a divider, 3 a feed, 5 and 6 the closing steps) that the printer
 * runs by type. o/setZ builds the Z/X document this way and hands it to the PDF/print dialog,
 * which prints it on the Bluetooth printer (app.App.getPrinter()) as a PrintJob.
 */
public class PrintDocument {
    /** Item type of a text line. */
    public static final int TEXT = 0;

    public final ArrayList<Item> items = new ArrayList<>();

    public static class Item {
        public int type;
        public String text = "";
        /** 0 normal, 1 bold, 2 large. */
        public int size;
        /** 0 start, 1 centre, 2 end. */
        public int align;
        public int style;
    }

    /** Adds a line of text in the size, alignment and style given; state 0, a plain line (as o.TextDocument's). */
    public void addText(String text, int size, int align, int style, int state) {
        Item item = new Item();
        item.type = TEXT;
        item.text = text == null ? "" : text;
        item.size = size;
        item.align = align;
        item.style = style;
        items.add(item);
    }

    /** The document as the printer drivers take it: a row an item, its type the row's command. */
    public PrintJob toPrintJob() {
        PrintJob job = new PrintJob();
        for (Item item : items) {
            PrintJob.Row row = new PrintJob.Row();
            row.command = item.type;
            row.text = item.text;
            row.textSize = item.size;
            row.alignment = item.align;
            row.style = item.style;
            job.rows.add(row);
        }
        return job;
    }
}
