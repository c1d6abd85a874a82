package o;

/** The document screen's sale amounts and whether a print run is under way. */
public final class SettingsStore {
    /** Implemented by the screens that keep a store. */
    public interface Listener {
    }

    private static volatile Boolean printing = Boolean.FALSE;
    public Double totalAmount = 0.0;
    public Double refundAmount = 0.0;

    public static void save(Boolean value) {
        printing = value;
    }

    public static Boolean isPrinting() {
        return printing;
    }
}
