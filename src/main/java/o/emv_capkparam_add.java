package o;

/** A loader (the list screens' Loader): addContentView is the id it was made for. */
public abstract class emv_capkparam_add {
    /** The loader's id (getId). */
    public int addContentView;

    /** Loads the data; o.LoaderManager runs it off the main thread. */
    public abstract Object loadInBackground();
}
