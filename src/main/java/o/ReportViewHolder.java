package o;

import android.widget.FrameLayout;

/** The views of the report host (o.CashierStats): its frame, from layout 2131492969. */
public final class ReportViewHolder {
    public FrameLayout container;
    public CashierStats fragment;
}
