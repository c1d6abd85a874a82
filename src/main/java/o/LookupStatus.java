package o;

/** A card-holder verification method's code, as o.DejavooCardHolderVerificationMethod keeps it. */
public final class LookupStatus {
    public final int value;

    private LookupStatus(int value) {
        this.value = value;
    }

    public static LookupStatus fromValue(int value) {
        return new LookupStatus(value);
    }
}
