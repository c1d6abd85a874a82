package o;

/** One reply of the install daemon to "download_status". */
public final class DownloadStatus {
    public int status;
    public String speed = "";
    public String percent = "0%";
    public String size = "";
    public String message = "";
    public int sequence;
    public String[] files = new String[0];
}
