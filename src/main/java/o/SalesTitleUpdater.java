package o;

public final class SalesTitleUpdater implements BackgroundTask.Callback {
    private SalesDashboardPresenter presenter;
    private java.lang.String title;

    public SalesTitleUpdater(SalesDashboardPresenter presenter, java.lang.String title) {
        this.presenter = presenter;
        this.title = title;
    }

    @Override
    public final void onComplete(Boolean errorFound) {
        this.presenter.updateTitle(title);
    }
}
