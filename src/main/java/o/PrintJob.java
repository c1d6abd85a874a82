package o;

import java.util.ArrayList;
import java.util.List;

/** A job for a printer driver: the rows of a receipt, each a command (0 text, 1 image, 2 divider, 3 feed, 4/7 barcode). */
public class PrintJob {
    public ArrayList<Row> rows;

    public PrintJob() {
        rows = new ArrayList<>();
    }

    public PrintJob(List<Row> rows) {
        this.rows = rows == null ? null : new ArrayList<>(rows);
    }

    /** The heading and label of a copy, as the copy prompt sets them. */
    public String title;
    public String subtitle;
    public String label;

    public void setTitle(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** Adds a row: its text, text size, alignment, style and command (0 text), in the order its callers give them. */
    public void addLine(String text, int textSize, int alignment, int style, int command) {
        Row row = new Row();
        row.text = text;
        row.alignment = alignment;
        row.textSize = textSize;
        row.style = style;
        row.command = command;
        rows.add(row);
    }

    /** Adds an image row (command 1): the image's address. */
    public void write(String imageUrl) {
        Row row = new Row();
        row.command = 1;
        row.text = imageUrl;
        rows.add(row);
    }

    public static class Row {
        public int command;
        public String text;
        public int style;
        public int textSize;
        public int alignment;
    }
}
