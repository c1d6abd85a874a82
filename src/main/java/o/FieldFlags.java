package o;

/** Switches read through FieldFlagSupplier's static checks. */
public interface FieldFlags {
    boolean isPresent();

    boolean isReady();

    boolean isActive();

    boolean isEnabled();
}
