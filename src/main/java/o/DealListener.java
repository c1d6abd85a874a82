package o;

/** Told whether the refund of a deal was confirmed (o.RefundDialogHolder tells o.DealDetailsFragment). */
public interface DealListener {
    void read(Boolean confirmed);
}
