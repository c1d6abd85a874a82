/*
 * Passes a TextView's editor-action events to a ShowDialogTask together with the Context captured
 * at construction; the task's boolean result tells the TextView whether the action was consumed.
 */
package terminal;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import o.ShowDialogTask;

public final class DialogEditorActionListener implements TextView.OnEditorActionListener {
    private ShowDialogTask task;
    private Context context;

    public DialogEditorActionListener(ShowDialogTask task, Context context) {
        this.task = task;
        this.context = context;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The KeyEvent is dropped; only the view and the action id reach the task.
        return task.handleEditorAction(this.context, view, actionId);
    }
}
