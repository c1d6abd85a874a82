package o;

/** The switches of FieldFlags as shipped: all off. */
final class DefaultFieldFlags implements FieldFlags {
    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
