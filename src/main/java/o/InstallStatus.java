package o;

/** One reply of the install daemon to "install_status": state, package, path, message, progress. */
public final class InstallStatus {
    public int status;
    public String packageName = "";
    public String path = "";
    public String message = "";
    public int progress;

    /** One request of the daemon client: its action (install, uninstall, download) and arguments. */
    public static final class Request {
        public String action = "";
        public String path = "";
        public String packageName = "";
    }

    /** The request the client handles now. */
    public static final class RequestHolder {
        public Request request;
    }

    /** The files a download has brought so far, gathered over the polls. */
    public static final class DownloadState {
        public int total;
        public final StringBuilder buffer = new StringBuilder();
    }

    /** A status change handed to the callback. */
    public static final class StatusEvent {
    }
}
