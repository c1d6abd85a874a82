package app;

/** A Channel whose reads need no timeout set first. */
public abstract class ReadableChannel extends Channel {
}
