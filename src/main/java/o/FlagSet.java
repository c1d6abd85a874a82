package o;

/** The four switches read through o.ItemDescriptionSource's static checks. */
public interface FlagSet {
    boolean isFirstEnabled();

    boolean isSecondEnabled();

    boolean isThirdEnabled();

    boolean isFourthEnabled();
}
