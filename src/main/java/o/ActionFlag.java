package o;

/** The switch read through ActionFlagSupplier.isEnabled. */
public interface ActionFlag {
    boolean isEnabled();
}
