package o;

/** The switches of ObligationFlags as shipped: all off. */
final class DefaultObligationFlags implements ObligationFlags {
    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
