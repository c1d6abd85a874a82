package app;

/** The configuration that asks for compatibility padding (the case SamsungQuirk checks for). */
public final class CompatPadding implements QuirkConfig {
}
