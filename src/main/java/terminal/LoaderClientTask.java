package terminal;

/** The task that holds the terminal's loader client for its key-up callback and mag-card runner. */
public final class LoaderClientTask {
    final LoaderClient ctLoaderClient;

    public LoaderClientTask(LoaderClient client) {
        this.ctLoaderClient = client;
    }

    /** Hidden-string helper: decodes nothing. */
    static String decodeString(boolean flag, int[] params, byte[] mapping) {
        return "";
    }
}
