package o;

/** Marker of the view tag helpers. */
public interface TagComponent {
}
