/*
 * Stores the text entered in a dialog on the host's model, then refreshes the host with 0.0, so
 * the refresh sees the new text.
 */
package o;

public final class SearchTextListener implements DialogListeners.TextListener {
    private HostScreen owner;

    public SearchTextListener(HostScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onTextEntered(java.lang.String text) {
        this.owner.model.inputText = text;
        this.owner.refresh(Double.valueOf(0.0));
    }
}
