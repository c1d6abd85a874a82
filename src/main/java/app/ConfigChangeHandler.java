/*
 * Dialog result callback that clears the host's current field, whatever result code arrives.
 */
package app;

public final class ConfigChangeHandler implements o.MessageDialog.Callback {
    private TaskHost description;

    @Override
    public final void onResult(int i) {
        description.current = null;
    }

    public ConfigChangeHandler(TaskHost host) {
        this.description = host;
    }
}
