package o;

/** The table a report page shows its rows in (o.ResultPanel of the report host). */
public interface ReportView {
    void setTitle(String title);

    /** The rows changed: show them again. */
    void refresh();

    /** Forget what the table shows (selection, scroll) before the rows are shown anew. */
    void clear();

    /** How column col compares (o.RowComparator's type: 0 text, 1 number, 2 date, 3 date-time). */
    int comparatorFor(int col);
}
