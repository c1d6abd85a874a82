/*
 * Passes progress updates to a Presenter: when the reported progress is 0, it asks the presenter
 * to show with the stored context, 37 and false.
 */
package o;

import android.content.Context;

public final class PresenterCallback implements ProgressNotifier.ProgressCallback {
    private Context context;
    private Presenter presenter;

    @Override // o.ProgressNotifier.ProgressCallback
    public final void onProgress(int i) {
        Presenter optional = this.presenter;
        Context context = this.context;
        if (i == 0) {
            optional.show(context, 37, false);
        }
    }

    public PresenterCallback(Presenter optional, Context context) {
        this.presenter = optional;
        this.context = context;
    }
}
