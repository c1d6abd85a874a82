package o;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

/** The input field's IME action: ShowDialogTask.onEditorAction hands the text on when it is done. */
final class EditorActionHandler implements TextView.OnEditorActionListener {
    private final ShowDialogTask task;
    private final Context context;

    EditorActionHandler(ShowDialogTask task, Context context) {
        this.task = task;
        this.context = context;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return task.onEditorAction(context, view, actionId);
    }
}
