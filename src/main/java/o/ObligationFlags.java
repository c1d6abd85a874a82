package o;

/** The switches read through ObligationAction's static checks. */
public interface ObligationFlags {
    boolean isReady();

    boolean isActive();

    boolean isValid();

    boolean isEnabled();
}
