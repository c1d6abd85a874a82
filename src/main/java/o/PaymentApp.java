package o;

/** The switches of o.ProviderHolder as shipped: both off. */
final class PaymentApp implements AvailabilityFlags {
    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
