/*
 * Session callback that builds each Message2 from a Config it holds.
 */
package o;

public final class ConfigSupplier extends SessionCallback {

    private CallbackRunnable.Config config;

    ConfigSupplier(CallbackRunnable.Config config) {
        this.config = config;
    }

    @Override
    public final Message2 createMessage() {
        // label and detail are read on every call, so later edits to the config appear in later
        // messages.
        return new Message2(config.label, config.detail);
    }
}
