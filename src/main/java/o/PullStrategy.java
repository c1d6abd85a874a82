package o;

/**
 * How a pull from the server walks its pages into an offline table (Azure Mobile Apps'
 * PullStrategy): the query of the next page and the table it reads; after each page of rows the
 * next one skips them, and an empty page ends the pull.
 */
public abstract class PullStrategy {
    protected OfflineQuery loader;
    protected Esle4442DevException reader;
    private int totalRead;
    /** Which form of the page query a subclass built last. */
    protected int queryMode;

    protected PullStrategy(OfflineQuery query, Esle4442DevException table) {
        this.loader = query;
        this.reader = table;
    }

    /** Readies the query before the first page. */
    public void initialize() {
        loader.setReader(reader);
    }

    /** Told of each page of rows the pull stored. */
    public void onPullResult(DecodeResultRaw page) {
    }

    /** Moves the query to the page after count rows (moveToNextPage); false when the last page was empty. */
    public boolean reload(int count) {
        if (count <= 0) {
            return false;
        }
        totalRead += count;
        loader.setState(totalRead);
        return true;
    }
}
