package o;

/** One step of progress that ProgressRunnable reports. */
public class ProgressUpdate {
    public String title;
    public double value;
    public String message;
    public int code;
}
