package app;

/** A component handed out by a ComponentProvider. */
public interface Component {
}
