package o;

final class ModelHostListener implements Listeners.OnChangeListener {
    private final ModelHost host;

    /**
     * Creates a new model listener set to the given host.
     *
     * @param host the host for the listener
     */
    ModelHostListener(ModelHost host) {
        this.host = host;
    }

    /**
     * Posts the new value to the host's handler as message 1.
     *
     * @param isConnectedToCloud the new value
     */
    @Override
    public final void onChanged(boolean isConnectedToCloud) {
        ModelHost host = this.host;
        // The flag is boxed into message 1, so the change is handled on the handler's thread, not
        // the caller's.
        host.handler.sendMessage(host.handler.obtainMessage(1, Boolean.valueOf(isConnectedToCloud)));
    }
}
