package o;

/** A screen whose report can be printed (the report host, o.CashierStats). */
public interface PrintListener {
}
