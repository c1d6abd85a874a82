package o;

/** The switches of Flags as shipped: all off. */
final class DefaultFlags implements Flags {
    @Override
    public boolean isExpired() {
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
}
