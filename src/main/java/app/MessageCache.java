package app;

/** The cache of a folder's messages: whether it logs for debugging. */
public final class MessageCache {
    public boolean debug;
}
