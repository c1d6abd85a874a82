package o;

/** Switches read through FlagsSupplier's static checks. */
public interface Flags {
    boolean isExpired();

    boolean isActive();

    boolean isValid();
}
