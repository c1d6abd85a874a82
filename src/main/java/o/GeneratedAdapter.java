package o;

/** Marker of the JSON adapters generated for the app's records. */
public interface GeneratedAdapter {
}
