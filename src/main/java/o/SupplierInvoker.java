package o;

/** Runs a flag load on the calling thread and hands back its result. */
public final class SupplierInvoker {
    private SupplierInvoker() {
    }

    public static <T> T invoke(FlagSupplier<T> supplier) {
        return supplier.load();
    }
}
