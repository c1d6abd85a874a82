package o;

/** What a o.ListenerFactory builds for a context (o.ListenerProvider hands it out); the first commit calls no member of it. */
public interface CipherResult {
}
