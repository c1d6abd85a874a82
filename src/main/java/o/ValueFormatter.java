package o;

/** Turns a chart value into the text drawn beside it. */
public interface ValueFormatter {
    String getFormattedValue(float value);

    /** A screen that formats values (o.CashierNotifyFragment); its code calls no member of it. */
    interface Listener {
    }
}
