package o;

/** The switches of TerminalState as shipped: all off. */
final class DefaultTerminalState implements TerminalState {
    @Override
    public boolean isActive() {
        return false;
    }
}
