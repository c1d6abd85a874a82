package o;

/** The state of a protocol: its settings say whether its counters are reset (ResetCounterListener). */
final class ProtocolState {
    final Settings settings;

    ProtocolState(Settings settings) {
        this.settings = settings;
    }

    interface Settings {
        boolean isEnabled();
    }
}
