package o;

/**
 * The invoice of the sale in progress as its screen (o.LiveInvoiceFragment) shows it: totals,
 * what is paid by each tender, the change, and the state of the sale.
 */
public class LiveInvoice {
    /** The sale's state (its low four bits: the kind of document being made). */
    private static int state;
    /** The invoice screen opens on its own once the sale has items. */
    private static Boolean option = Boolean.FALSE;

    public Double total = 0.0d;
    public Double netAmount = 0.0d;
    public Double quantity = 0.0d;
    public Double paid = 0.0d;
    public Double cashPaid = 0.0d;
    public Double cardPaid = 0.0d;
    public Double chequePaid = 0.0d;
    public Double changeDue = 0.0d;
    public Boolean creditFlag = Boolean.FALSE;
    public Boolean printFlag = Boolean.FALSE;
    public boolean locked;
    private int selectedPosition;

    public static int getState() {
        return state;
    }

    public static Boolean getOption() {
        return option;
    }

    /** The sale is open (not locked); with items, only when it holds some. */
    public boolean isActive(boolean withItems) {
        return !locked && (!withItems || quantity.doubleValue() != 0.0d);
    }

    /** What is left to pay. */
    public Double getRemaining() {
        return netAmount.doubleValue() - paid.doubleValue();
    }

    public void setPaid(Double value, Boolean notify) {
        paid = value;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
