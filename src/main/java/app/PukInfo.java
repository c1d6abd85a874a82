package app;

/** What is known of a SIM's PUK. */
public enum PukInfo {
    UNSPECIFIED
}
