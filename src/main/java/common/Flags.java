package common;

/** The switch read through FlagsHolder.isFlagEnabled. */
public interface Flags {
    boolean isEnabled();
}
