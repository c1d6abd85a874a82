/*
 * BooleanTask callback that, once the task reports, asks the summary screen to load the stored
 * detail string, whatever boolean it receives.
 */
package o;

public final class ReadAction implements BooleanTask.Callback {
    private SummaryScreen host;
    private java.lang.String detail;

    public ReadAction(SummaryScreen host, java.lang.String str) {
        this.host = host;
        this.detail = str;
    }

    @Override
    public final void onResult(Boolean bool) {
        this.host.load(this.detail);
    }
}
