/*
 * Hands the title stored at construction to the summary screen's updateTitle once a boolean task
 * completes, whatever its result.
 */
package o;

public final class SalesTitleUpdater implements BooleanTask.Callback {
    private SummaryScreen presenter;
    private java.lang.String title;

    public SalesTitleUpdater(SummaryScreen presenter, java.lang.String title) {
        this.presenter = presenter;
        this.title = title;
    }

    @Override
    public final void onResult(Boolean errorFound) {
        this.presenter.updateTitle(title);
    }
}
