/*
 * Finishes the consumer sales list once the invoice query returns. It builds the title from the
 * period, the site number and the search text, and sorts the page's rows when a sort column is
 * chosen. It then rebuilds and refreshes the indicator and marks the page loaded. A failed query
 * only adds a toast; the title and list are rebuilt either way.
 */
package o;

/**
 * The consumer sales list's QueryTask callback ("consumerSalesListMode"): once the invoices are
 * read, the list is titled by the period, the site and the search, sorted, and shown.
 */
final class SalesListCallback implements QueryTask.Callback {
    private final ConsumerSalesListFragment page;
    private final int period;
    private final String periodLabel;
    private final String dateLabel;
    private final String siteNumber;
    private final String search;

    SalesListCallback(ConsumerSalesListFragment page, int period, String periodLabel, String dateLabel, String siteNumber, String search) {
        this.page = page;
        this.period = period;
        this.periodLabel = periodLabel;
        this.dateLabel = dateLabel;
        this.siteNumber = siteNumber;
        this.search = search;
    }

    @Override
    public void onResult(Boolean ok) {
        if (!ok) {
            Utils.toast(page.context, 2131821293, 0);
        }
        android.content.res.Resources res = page.requireResources();
        String title = res.getString(com.cydeno.mcr.R.string.report_consumer_sales_title);
        // A positive period puts two resource words around periodLabel and dateLabel; otherwise
        // only periodLabel follows the title.
        if (period > 0) {
            title = title + " " + res.getString(2131822307) + " " + periodLabel + " " + res.getString(2131822331) + " " + dateLabel;
        } else {
            title = title + " " + periodLabel;
        }
        if (!Utils.isEmpty(siteNumber)) {
            title = title + " " + res.getString(2131822305) + " " + siteNumber;
        }
        if (!Utils.isEmpty(search)) {
            title = title + "  " + res.getString(2131822330) + " '" + search + "'";
        }
        // A negative sortIndex keeps the rows in their current order; the comparator also gets the
        // column's type.
        if (page.sortIndex >= 0) {
            java.util.Collections.sort(page.rows, new RowComparator(page.sortIndex, page.descending, page.indicator.columnType(page.sortIndex)));
        }
        page.indicator.setTitle(title);
        page.indicator.rebuild();
        page.indicator.refresh();
        // Set last, after the display has been rebuilt.
        page.loaded = Boolean.TRUE;
    }
}
