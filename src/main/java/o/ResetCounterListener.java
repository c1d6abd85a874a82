/*
 * Item callback that zeroes a Monitor's value when the protocol settings are enabled, its source
 * holds a value, and the monitor is not running.
 */
package o;

final class ResetCounterListener implements ItemCallback
{
    private final ProtocolState protocol;
    
    ResetCounterListener(final ProtocolState protocol) {
        this.protocol = protocol;
    }
    
    @Override
    public final void accept(final Object o) {
        final ProtocolState protocol = this.protocol;
        final Monitor monitor = (Monitor)o;
        // The 1/0 comparison only tests that the source value is non-null.
        if (protocol.settings.isEnabled() && (monitor.source.value() != null ? 1 : 0) != 0) {
            if (!monitor.isRunning()) {
                monitor.setValue(0L);
            }
        }
    }
}
