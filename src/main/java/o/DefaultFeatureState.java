package o;

/** The switches of FeatureState as shipped: all off. */
final class DefaultFeatureState implements FeatureState {
    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean read() {
        return false;
    }
}
