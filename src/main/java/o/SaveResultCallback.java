/*
 * Handles the answer from a result prompt. An empty answer just completes the screen; any other
 * answer is first saved to RecordStore with the screen's current item number, summary and first
 * item, then the screen completes.
 */
package o;

import android.content.Context;

public final class SaveResultCallback implements ResultPrompt.Callback {

    private MainScreen owner;
    private android.content.Context context;

    public SaveResultCallback(MainScreen screen, Context context) {
        owner = screen;
        this.context = context;

    }

    @Override
    public final void onResult(java.lang.String s) {

        MainScreen screen = owner;
        Context context = this.context;
        if (Utils.isEmpty(s)) {
            screen.complete();
        } else {
            int mnumber = screen.currentItem.mNumber;

            // The saved flag is the inverse of options.enabled, and items must hold at least one
            // entry.
            RecordStore.save(context, mnumber, !screen.options.enabled, screen.items.get(0).toString(),
                    screen.getSummary(), s, "");
            screen.complete();
        }
    }
}
