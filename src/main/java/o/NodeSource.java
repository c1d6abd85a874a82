package o;

/** Where a Node's content is read from. */
public interface NodeSource {
}
