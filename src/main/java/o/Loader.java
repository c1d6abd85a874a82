package o;

/** A loader (the list screens' Loader): addContentView is the id it was made for. */
public abstract class Loader {
    /** The loader's id (getId). */
    public int addContentView;

    /** Loads the data; o.LoaderManager runs it off the main thread. */
    public abstract Object loadInBackground();
}
