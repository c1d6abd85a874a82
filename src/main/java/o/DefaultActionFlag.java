package o;

/** The switch of ActionFlag as shipped: off. */
final class DefaultActionFlag implements ActionFlag {
    @Override
    public boolean isEnabled() {
        return false;
    }
}
