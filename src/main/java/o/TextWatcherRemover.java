/*
 * Runnable that, when run, detaches the owner's textWatcher from the given view; it reads that
 * field at run time rather than at construction.
 */
package o;

import android.widget.AutoCompleteTextView;

final class TextWatcherRemover implements Runnable {
    private TextWatcherOwner owner;
    private AutoCompleteTextView view;

    TextWatcherRemover(TextWatcherOwner owner, AutoCompleteTextView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.removeTextChangedListener(this.owner.textWatcher);
    }
}
