package o;

/** Holds the listener type that o.TipAdjustRequest extends. */
public final class getCustomSN {
    private getCustomSN() {
    }

    public interface Listener {
    }
}
