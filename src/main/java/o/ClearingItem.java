package o;

/** One deal of the clearing history (o.HistoryFragment reads it from the History rows). */
public final class ClearingItem {
    public int id;
    public int currency;
    public double amount;
    public java.lang.String cardNumber;
    public java.lang.String details;
}
