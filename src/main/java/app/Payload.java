package app;

/** A payload that a PayloadSerializer turns into bytes. */
public interface Payload {
}
