package o;

/** The switches of o.FlagSet as shipped: all off. */
final class DefaultFlagSet implements FlagSet {
    @Override
    public boolean isFirstEnabled() {
        return false;
    }

    @Override
    public boolean isSecondEnabled() {
        return false;
    }

    @Override
    public boolean isThirdEnabled() {
        return false;
    }

    @Override
    public boolean isFourthEnabled() {
        return false;
    }
}
