package app;

/** A configuration that a device quirk may apply to. */
public interface QuirkConfig {
}
