package o;

import android.net.Uri;

/** The invoices table as the hourly dashboard names it (o.DbContract's). */
public final class InvoicesContract {
    public static final class Invoices {
        public static final Uri CONTENT_URI = DbContract.Invoices.CONTENT_URI;
    }
}
