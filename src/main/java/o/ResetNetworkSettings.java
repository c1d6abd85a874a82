package o;

/** The reporting settings ConnectionMode.fromSettings reads: 2 in a value turns that channel on. */
public final class ResetNetworkSettings {
    /** The native channel's setting. */
    public final int firstValue;
    /** The Java channel's setting. */
    public final int secondValue;

    public ResetNetworkSettings(int firstValue, int secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
