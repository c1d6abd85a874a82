package o;

/**
 * Events of the SPI pin pad (application selection, PIN progress, messages) for whoever follows
 * them.
 */
public final class SpiEvents {
    private SpiEvents() {
    }

    public interface Listener {
    }
}
