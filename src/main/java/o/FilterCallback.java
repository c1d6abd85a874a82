package o;

/** The catalog list's QueryTask callback: the rows read (or none), the list is shown for the filter. */
final class FilterCallback implements QueryTask.Callback {
    private final ZDocListFragment page;
    private final String filter;

    FilterCallback(ZDocListFragment page, String filter) {
        this.page = page;
        this.filter = filter;
    }

    @Override
    public void onResult(Boolean ok) {
        if (!ok) {
            AppUtils.showToast(page.hostContext(), 2131821664, 0);
        }
        page.showSummary(filter);
    }
}
