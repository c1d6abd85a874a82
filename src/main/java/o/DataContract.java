package o;

import android.net.Uri;

/** The invoices table as the daily dashboard names it (o.DbContract's). */
public final class DataContract {
    public static final class Invoices {
        public static final Uri CONTENT_URI = DbContract.Invoices.CONTENT_URI;
    }
}
