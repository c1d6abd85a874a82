package common;

/** The switch of Flags as shipped: off. */
final class FlagsImpl implements Flags {
    @Override
    public boolean isEnabled() {
        return false;
    }
}
