package app;

/** Picks one of its options by number (an indicator of the option shown). */
public interface OptionSelector {
    void select(int option);
}
