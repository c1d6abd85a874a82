/*
 * Receives a prompt's text result, submitting it with the controller's settings when non-empty,
 * and dismisses the prompt either way.
 */
package o;

import android.content.Context;

public final class StringResultHandler implements InputPrompt.ResultListener {
    private Context context;
    private java.lang.String name;
    private PromptController owner;

    public StringResultHandler(PromptController ui, Context context, java.lang.String payload) {
        this.owner = ui;
        this.context = context;
        this.name = payload;
    }

    @Override
    public final void onResult(java.lang.String validation) {
        PromptController controller = this.owner;
        Context ctx = this.context;
        java.lang.String str = this.name;
        // A null or empty answer skips submission entirely and only dismisses.
        if (CommonUtils.isNullOrEmpty(validation)) {
            controller.dismiss();
            return;
        }
        PromptConfig config = controller.config;
        // Only the low four bits of the static PromptConfig.flags are passed, e.g. 0x1F gives 15;
        // the enabled setting is passed inverted.
        PromptSubmitter.submit(ctx, PromptEntries.create(PromptConfig.flags & 15, config.detail), !controller.settings.enabled, str, controller.getEntry(2), "", validation);
        controller.dismiss();
    }
}
