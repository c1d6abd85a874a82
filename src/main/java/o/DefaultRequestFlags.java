package o;

/** The switches of RequestFlags as shipped: all off. */
final class DefaultRequestFlags implements RequestFlags {
    @Override
    public boolean isGranted() {
        return false;
    }

    @Override
    public boolean isAllowed() {
        return false;
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
