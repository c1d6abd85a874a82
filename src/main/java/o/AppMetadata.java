package o;

/** The value that SwipeDismissBehavior writes to its target (the app's metadata: write = its package name). */
public class AppMetadata {
    public String write;
}
