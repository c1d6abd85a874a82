package o;

/** The two switches read through o.ProviderHolder's static checks (not the EMV o.TransactionState). */
public interface AvailabilityFlags {
    boolean isAvailable();

    boolean isEnabled();
}
