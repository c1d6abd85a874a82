package o;

/**
 * What the sale screen's item list keeps between its events (o.ItemImagesFragment): the text its last
 * search left (a new empty search runs only when none is left), the number of the last call shown, and
 * whether the next catalog refresh is skipped (the screen itself changed the catalog).
 */
public final class DataHolder {
    static String savedValue = "";
    static String currentCallInfo = "";
    boolean suppressNextRefresh;

    static String getSavedValue() {
        return savedValue;
    }

    static String getCurrentCallInfo() {
        return currentCallInfo;
    }

    /** The screen's list can take a search (its catalog is in). */
    boolean isReady(boolean forSearch) {
        return !forSearch || !suppressNextRefresh;
    }
}
