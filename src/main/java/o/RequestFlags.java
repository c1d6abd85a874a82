package o;

/** Switches read through RequestFlagSupplier's static checks. */
public interface RequestFlags {
    boolean isGranted();

    boolean isAllowed();

    boolean isValid();
}
