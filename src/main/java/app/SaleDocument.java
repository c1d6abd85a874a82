package app;

import java.util.ArrayList;

/** The sale document that the invoice print flow prints: its ticket lines and total, and the type of the sale printed. */
public class SaleDocument {
    /** Implemented by the screens that follow the document. */
    public interface Callback {
    }

    /** The type of the sale being printed (its low 4 bits, as the invoice types number them). */
    static volatile int typeFlags;
    public Double total = 0.0;
    public final ArrayList<java.lang.String> lines = new ArrayList<>();

    public static int getTypeFlags() {
        return typeFlags;
    }

    /** Marks a print run as started. */
    public static void beginPrint() {
        o.SettingsStore.save(Boolean.TRUE);
    }

    public int getLineCount() {
        return lines.size();
    }
}
