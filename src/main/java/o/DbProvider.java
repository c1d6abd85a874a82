package o;

/** Hands out the writer of the current order (DocumentInfoTask loads a stored document through it). */
public final class DbProvider {

    private DbProvider() {
    }

    public static DbWriter getWriter() {
        return new DbWriter(OrderStore.getCurrentOrder());
    }
}
