/*
 * Task callback that ignores the Boolean result and always selects, on the given SummaryScreen,
 * the title captured at construction.
 */
package o;

public final class SelectionResultCallback implements BooleanTask.Callback {
        private SummaryScreen activity;
        private java.lang.String title;
        public SelectionResultCallback(SummaryScreen settings, java.lang.String str) {
                this.activity = settings;
                this.title = str;
            }

        @Override
        public final void onResult(Boolean bool) {
                SummaryScreen settings = this.activity;
                java.lang.String str = this.title;
                settings.select(str);
            }
    }
