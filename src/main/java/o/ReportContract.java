package o;

import android.net.Uri;

/** The ordered items joined with their invoices and catalog items, as the refunds dashboard names them (o.DbContract's). */
public final class ReportContract {
    public static final class Ordered {
        public static final Uri CONTENT_URI = DbContract.InvoiceItems.CONTENT_URI;
    }
}
